/*
 * Same wiring as the bee, but on a RollingEnemy with a dynamic body, so the physics world moves
 * it. EnemyHits.update always receives true.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

import super_.adventure.world.jungle.boss.RollingEnemy;

/**
 * Beetle that rolls left.
 */
final class BeetleEnemy extends RollingEnemy {

    final LevelScene levelScene;

    BeetleEnemy(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c texture) {
        super(x, y, texture, levelScene.vertexBuffer, levelScene.physicsWorld, BodyDef.BodyType.DynamicBody,
                LevelScene.enemyFixture, levelScene.camera);
        this.levelScene = levelScene;
    }

    @Override
    public void updateBehavior() {
        EnemyHits.update(levelScene, this, true);
    }
}

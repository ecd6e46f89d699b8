/*
 * Uses a dynamic body with ChasingEnemy's movement, which is also handed the LevelScene itself.
 * Each behaviour update goes through EnemyHits.update with harmful set, so a side touch hurts the
 * player.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

import super_.adventure.world.jungle.boss.ChasingEnemy;

/**
 * Frog that hops toward the player.
 */
final class FrogEnemy extends ChasingEnemy {

    final LevelScene levelScene;

    FrogEnemy(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c texture) {
        super(x, y, texture, levelScene.vertexBuffer, levelScene.physicsWorld, BodyDef.BodyType.DynamicBody,
                LevelScene.enemyFixture, levelScene.camera, levelScene);
        this.levelScene = levelScene;
    }

    @Override
    public void updateBehavior() {
        EnemyHits.update(levelScene, this, true);
    }
}

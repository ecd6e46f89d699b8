/*
 * A FallingEnemy built with a static body. Only while the body is dynamic does it pass true to
 * EnemyHits.update, and before the drop it passes false.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

import super_.adventure.world.jungle.boss.FallingEnemy;

/**
 * Block that drops when the player comes near, then stays as ground.
 */
final class BlockEnemy extends FallingEnemy {

    final LevelScene levelScene;

    BlockEnemy(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c texture) {
        super(x, y, texture, levelScene.vertexBuffer, levelScene.physicsWorld, BodyDef.BodyType.StaticBody,
                LevelScene.enemyFixture, levelScene.camera);
        this.levelScene = levelScene;
    }

    @Override
    public void updateBehavior() {
        // harmless once it has landed and turned into ground
        EnemyHits.update(levelScene, this, body.getType() == BodyDef.BodyType.DynamicBody);
    }
}

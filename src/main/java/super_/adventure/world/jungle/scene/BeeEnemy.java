/*
 * Builds a kinematic SlidingEnemy from LevelScene's vertex buffer, physics world, shared
 * enemyFixture and camera. Each update passes true to EnemyHits.update, the routine shared by the
 * scene enemies.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

import super_.adventure.world.jungle.boss.SlidingEnemy;

/**
 * Bee that hovers in place.
 */
final class BeeEnemy extends SlidingEnemy {

    final LevelScene levelScene;

    BeeEnemy(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c texture) {
        super(x, y, texture, levelScene.vertexBuffer, levelScene.physicsWorld, BodyDef.BodyType.KinematicBody,
                LevelScene.enemyFixture, levelScene.camera);
        this.levelScene = levelScene;
    }

    @Override
    public void updateBehavior() {
        EnemyHits.update(levelScene, this, true);
    }
}

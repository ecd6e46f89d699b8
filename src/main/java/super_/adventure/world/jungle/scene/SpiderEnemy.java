/*
 * Kinematic-body enemy whose meteor flag is passed straight to PlatformEnemy; every behaviour
 * update passes itself, its level and true to EnemyHits.update, as the other enemies do.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

import super_.adventure.world.jungle.boss.PlatformEnemy;

/**
 * Spider that bobs on its thread; the first hit drops it.
 */
final class SpiderEnemy extends PlatformEnemy {

    /**
     * Kept for updateBehavior; the super call reads levelScene's vertex buffer, physics world and
     * camera, so the scene must not be null.
     */
    final LevelScene levelScene;

    SpiderEnemy(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c texture, boolean meteor) {
        super(x, y, texture, levelScene.vertexBuffer, levelScene.physicsWorld, BodyDef.BodyType.KinematicBody,
                LevelScene.enemyFixture, levelScene.camera, meteor);
        this.levelScene = levelScene;
    }

    @Override
    public void updateBehavior() {
        EnemyHits.update(levelScene, this, true);
    }
}

/*
 * Static-body enemy built on the level's physics world with the shared enemy fixture and camera;
 * every behaviour update passes itself, its level and true to EnemyHits.update.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

import super_.adventure.world.jungle.boss.SpinningEnemy;

/**
 * Spinning saw; it cannot be killed.
 */
final class SawEnemy extends SpinningEnemy {

    /**
     * Kept because the superclass only receives parts of the scene; the constructor dereferences
     * levelScene, so a null scene throws.
     */
    final LevelScene levelScene;

    SawEnemy(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c texture) {
        super(x, y, texture, levelScene.vertexBuffer, levelScene.physicsWorld, BodyDef.BodyType.StaticBody,
                LevelScene.enemyFixture, levelScene.camera);
        this.levelScene = levelScene;
    }

    @Override
    public void updateBehavior() {
        EnemyHits.update(levelScene, this, true);
    }
}

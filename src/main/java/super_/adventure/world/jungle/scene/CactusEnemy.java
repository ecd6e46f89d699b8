/*
 * A kinematic BouncingEnemy. Unlike the other scene enemies, it also hands levelScene to the super
 * constructor, and its update passes true to EnemyHits.update every frame.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

import super_.adventure.world.jungle.boss.BouncingEnemy;

/**
 * Cactus that rises 105 px now and then while the player is not right beside it.
 */
final class CactusEnemy extends BouncingEnemy {

    final LevelScene levelScene;

    CactusEnemy(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c texture) {
        super(x, y, texture, levelScene.vertexBuffer, levelScene.physicsWorld, BodyDef.BodyType.KinematicBody,
                LevelScene.enemyFixture, levelScene.camera, levelScene);
        this.levelScene = levelScene;
    }

    @Override
    public void updateBehavior() {
        EnemyHits.update(levelScene, this, true);
    }
}

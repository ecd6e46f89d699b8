/*
 * A kinematic ApproachingEnemy that runs EnemyHits.update every frame and then checks the player's
 * z() against its own. eggDropped stays true after the first drop, and a dead bird drops nothing.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

import super_.adventure.world.jungle.boss.ApproachingEnemy;

/**
 * Bird that flies left at a fixed height and drops an egg on the player.
 */
final class BirdEnemy extends ApproachingEnemy {

    final LevelScene levelScene;
    boolean eggDropped = false;

    BirdEnemy(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c texture) {
        super(x, y, texture, levelScene.vertexBuffer, levelScene.physicsWorld, BodyDef.BodyType.KinematicBody,
                LevelScene.enemyFixture, levelScene.camera);
        this.levelScene = levelScene;
    }

    @Override
    public void updateBehavior() {
        EnemyHits.update(levelScene, this, true);
        // drops one egg when it flies over the player
        if (!eggDropped && !dead && Math.abs(levelScene.player.z() - z()) < 16f) {
            eggDropped = true;
            // The egg starts at the bird's z() and A() - D()/2. An A() of 300 and a D() of 40 give
            // 280. It is attached to the scene with levelScene.c.
            levelScene.c(new EggEnemy(levelScene, z(), A() - D() / 2, levelScene.game.egg));
        }
    }
}

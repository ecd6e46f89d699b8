/*
 * Runs BulletEnemy's movement on a kinematic body, so gravity and contacts do not push it. Each
 * behaviour update passes it to EnemyHits.update with harmful set, which settles player contact
 * and bullet hits.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

import super_.adventure.world.jungle.boss.BulletEnemy;

/**
 * Egg dropped by a BirdEnemy; it falls 800 px and breaks.
 */
final class EggEnemy extends BulletEnemy {

    final LevelScene levelScene;

    EggEnemy(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c texture) {
        super(x, y, texture, levelScene.vertexBuffer, levelScene.physicsWorld, BodyDef.BodyType.KinematicBody,
                LevelScene.enemyFixture, levelScene.camera);
        this.levelScene = levelScene;
    }

    @Override
    public void updateBehavior() {
        EnemyHits.update(levelScene, this, true);
    }
}

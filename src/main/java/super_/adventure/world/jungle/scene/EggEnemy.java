package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

import super_.adventure.world.jungle.boss.BulletEnemy;

/**
 * Egg dropped by a BirdEnemy; it falls 800 px and breaks.
 */
final class EggEnemy extends BulletEnemy {

    final LevelScene levelScene;

    EggEnemy(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c texture) {
        this.levelScene = levelScene;
        super(x, y, texture, levelScene.vertexBuffer, levelScene.physicsWorld, BodyDef.BodyType.KinematicBody,
                LevelScene.enemyFixture, levelScene.camera);
    }

    @Override
    public void updateBehavior() {
        EnemyHits.update(levelScene, this, true);
    }
}

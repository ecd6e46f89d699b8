package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

import super_.adventure.world.jungle.boss.SpinningEnemy;

/**
 * Spinning saw; it cannot be killed.
 */
final class SawEnemy extends SpinningEnemy {

    final LevelScene levelScene;

    SawEnemy(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c texture) {
        this.levelScene = levelScene;
        super(x, y, texture, levelScene.vertexBuffer, levelScene.physicsWorld, BodyDef.BodyType.StaticBody,
                LevelScene.enemyFixture, levelScene.camera);
    }

    @Override
    public void updateBehavior() {
        EnemyHits.update(levelScene, this, true);
    }
}

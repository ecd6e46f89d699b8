/*
 * Uses a dynamic body with PatrolEnemy's movement. A stomp reaches it as the onHit call that
 * resolveDirection makes, and each behaviour update routes player contact and bullets through
 * EnemyHits.update.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

import super_.adventure.world.jungle.boss.PatrolEnemy;

/**
 * Hedgehog: a stomp rolls it up, a second one sends it rolling.
 */
final class HedgehogEnemy extends PatrolEnemy {

    final LevelScene levelScene;

    HedgehogEnemy(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c texture) {
        super(x, y, texture, levelScene.vertexBuffer, levelScene.physicsWorld, BodyDef.BodyType.DynamicBody,
                LevelScene.enemyFixture, levelScene.camera);
        this.levelScene = levelScene;
    }

    @Override
    public void updateBehavior() {
        EnemyHits.update(levelScene, this, true);
    }
}

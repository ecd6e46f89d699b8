/*
 * Listener of the boss animation started by LevelFinish.attack(). The start callback plays the
 * shake start sound. Frame 6 plays a second sound and adds a ShakeBody beside the boss. Completion
 * starts a follow-up animation.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Animation listener of the level boss: plays its sounds, spawns a
 * ShakeBody on frame 6 and runs a short two-frame animation in c().
 */
final class ShakeCallback implements org.andengine.c.e.a_2.a_3 {

    final LevelFinish levelFinish;

    ShakeCallback(LevelFinish levelFinish) {
        this.levelFinish = levelFinish;
    }

    @Override
    public void a() {
        if (levelFinish.levelScene.game.shakeStartSound != null) {
            levelFinish.levelScene.game.shakeStartSound.e();
        }
    }

    @Override
    public void b() {
    }

    @Override
    public void a(int frame) {
        // Only frame 6 spawns, so each animation run adds one ShakeBody.
        if (frame == 6) {
            if (levelFinish.levelScene.game.shakeFrameSound != null) {
                levelFinish.levelScene.game.shakeFrameSound.e();
            }
            // x is the boss's z() minus half its B(). For example, 500 - 128 / 2 = 436. y is 40
            // below A().
            ShakeBody shakeBody = new ShakeBody(
                this,
                levelFinish.z() - levelFinish.B() / 2.0f,
                levelFinish.A() - 40.0f,
                levelFinish.levelScene.game.bossBone,
                levelFinish.levelScene.vertexBuffer,
                levelFinish.levelScene.physicsWorld,
                BodyDef.BodyType.KinematicBody,
                LevelScene.enemyFixture,
                levelFinish.levelScene.camera);
            levelFinish.levelScene.c(shakeBody);
        }
    }

    @Override
    public void c() {
        long[] visPattern = new long[] { 160, 160 };
        // A null listener means the follow-up animation triggers no further callbacks or spawns.
        levelFinish.a(visPattern, null);
    }
}

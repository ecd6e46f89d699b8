/*
 * Runs each frame for a projectile that ShakeCallback spawns on frame 6 of the boss animation.
 * Through callback.levelFinish, player contact is written into the boss's facingLeft flag, which
 * the boss and all of its projectiles share. Every active bullet is tested against the body. A hit
 * stores an offset in variant, calls onHit() and destroys the bullet.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import super_.adventure.world.jungle.boss.KinematicEnemy;

/**
 * Kinematic body spawned by the level boss on frame 6 of its animation.
 */
final class ShakeBody extends KinematicEnemy {

    /**
     * Reached on every update to find the boss and its LevelScene.
     */
    final ShakeCallback callback;

    ShakeBody(ShakeCallback callback, float x, float y,
              org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vertexBuffer,
              org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType,
              FixtureDef options, org.andengine.b.a.a_2 camera) {
        super(x, y, texture, vertexBuffer, physicsWorld, bodyType,
                options, camera);
        this.callback = callback;
    }

    /**
     * Resolves contact with the player and checks for bullet hits;
     * a hit stores the player's horizontal offset before reacting.
     */
    @Override
    public void updateBehavior() {
        LevelFinish r = callback.levelFinish;

        // The boss's current facingLeft is passed in. BOUNCE clears it, PASS and DAMAGE set it,
        // and any other result leaves it.
        switch (LevelScene.resolveDirection(r.levelScene, r.levelScene.player, this, r.facingLeft, true)) {
            case BOUNCE: r.facingLeft = false; break;
            case PASS: r.facingLeft = true; break;
            case DAMAGE: r.facingLeft = true; break;
            default: break;
        }
        int i = 0;
        while (i < r.levelScene.bullets.size()) {
            if (!dead
                    && r.levelScene.bullets.get(i).body.isActive()) {
                if (a(
                        r.levelScene.bullets.get(i))) {
                    // The offset is the player's z() minus this body's z(), truncated toward zero.
                    // For example, 300 - 340.7 = -40.7 becomes -40.
                    variant = (int) (r.levelScene.player.z() - z());
                    onHit();
                    r.levelScene.bullets.get(i).destroy();
                }
            }
            i++;
        }
    }
}

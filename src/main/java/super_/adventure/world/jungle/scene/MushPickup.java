/*
 * Mushroom released by a Pickup. The first frame the live player touches it, it sets the power
 * level to 1, plays the pickup sound and adds 100 points.
 */
package super_.adventure.world.jungle.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import super_.adventure.world.jungle.player.pickup.Mushroom;

/**
 * Mushroom item — sets the player's power level to 1 (+100 points).
 */
final class MushPickup extends Mushroom {

    final Pickup pickup;
    /**
     * Latch that stops repeated frames of contact from applying the pickup again.
     */
    boolean triggered = false;

    MushPickup(Pickup pickup, float x, float y,
               org.andengine.opengl.c.c.b texture, org.andengine.opengl.d.e vertexBuffer,
               org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(x, y, texture, vertexBuffer, physicsWorld, fixtureDef);
        this.pickup = pickup;
    }

    @Override
    public void checkCollision() {
        if (!triggered && pickup.levelScene.player.a(this)
                && !pickup.levelScene.player.dead) {
            onPickup();
            triggered = true;
            // Always sets level 1, whatever the current level is. PowerUpPickup instead picks 1 or
            // 2.
            pickup.levelScene.player.powerUp(1);
            LevelScene.playPickupSound();
            pickup.levelScene.addScore(100);
        }
    }
}

package super_.adventure.world.jungle.scene;

import super_.adventure.world.jungle.player.pickup.Star;

/**
 * Star item that can be picked up by the player — +250 points and
 * notifies the player of the collected star.
 */
final class StarPickup extends Star {

    final Pickup pickup;
    boolean triggered = false;

    StarPickup(Pickup pickup, float x, float y,
               org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vertexBuffer) {
        super(x, y, texture, vertexBuffer);
        this.pickup = pickup;
    }

    @Override
    public void checkCollision() {
        // triggered limits the reward to one collection. A dying player cannot collect.
        if (!triggered && pickup.levelScene.player.a(this)
                && !pickup.levelScene.player.dead) {
            onPickup();
            // Set immediately after onPickup(), before the score and player updates.
            triggered = true;
            pickup.levelScene.addScore(250);
            pickup.levelScene.player.startInvincibility();
        }
    }
}

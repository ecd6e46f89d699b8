/*
 * Diamond released by a Pickup. It awards its points and sound once, the first frame the live
 * player touches it.
 */
package super_.adventure.world.jungle.scene;

import super_.adventure.world.jungle.player.pickup.Diamond;

/**
 * Diamond item — +350 points when the player touches it.
 */
final class DiamondPickup extends Diamond {

    final Pickup pickup;
    /**
     * Without this latch, an overlap that lasts several frames would score 350 points on each of
     * them.
     */
    boolean triggered = false;

    DiamondPickup(Pickup pickup, float x, float y,
                  org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vertexBuffer) {
        super(x, y, texture, vertexBuffer);
        this.pickup = pickup;
    }

    @Override
    public void checkCollision() {
        if (!triggered && pickup.levelScene.player.a(this)
                && !pickup.levelScene.player.dead) {
            onPickup();
            triggered = true;
            // A sound that is not loaded is skipped and the pickup still counts.
            if (pickup.levelScene.game.gemSound != null) {
                pickup.levelScene.game.gemSound.e();
            }
            pickup.levelScene.addScore(350);
        }
    }
}

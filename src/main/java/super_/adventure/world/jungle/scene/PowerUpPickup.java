package super_.adventure.world.jungle.scene;

import super_.adventure.world.jungle.player.pickup.BigMushroom;

/**
 * Power-up item — raises the player's power level (+100 points); only
 * taken when the player is at or above it and horizontally close.
 */
final class PowerUpPickup extends BigMushroom {

    final Pickup pickup;
    boolean triggered = false;

    PowerUpPickup(Pickup pickup, float x, float y,
                  org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vertexBuffer) {
        super(x, y, texture, vertexBuffer);
        this.pickup = pickup;
    }

    @Override
    public void checkCollision() {
        // The player's A() must be at least the item's A(), and the player's z() must lie within
        // B()/2 + 10 of the item's z() on either side. For example, B() = 32 allows a gap of under
        // 26.
        if (!triggered && pickup.levelScene.player.a(this)
                && !pickup.levelScene.player.dead
                && pickup.levelScene.player.A() >= A()
                && pickup.levelScene.player.z() + 10.0f > z() - B() / 2.0f
                && pickup.levelScene.player.z() - 10.0f < z()
                        + B() / 2.0f) {
            onPickup();
            triggered = true;
            // Level 0 becomes 1 and any positive level becomes 2. A negative level is left as it
            // is, but jump() still runs.
            if (pickup.levelScene.player.powerLevel == 0) {
                pickup.levelScene.player.powerUp(1);
            } else if (pickup.levelScene.player.powerLevel > 0) {
                pickup.levelScene.player.powerUp(2);
            }
            pickup.levelScene.player.jump();
            LevelScene.playPickupSound();
            pickup.levelScene.addScore(100);
        }
    }
}

/*
 * Timer callback that plays the scene's pickup sound when it fires, and skips it when the sound is
 * not loaded.
 */
package super_.adventure.world.jungle.scene;

/**
 * Timer callback that plays the pickup sound.
 */
final class PickupCallback implements org.andengine.b.b.b.a_2 {

    final Pickup pickup;

    PickupCallback(Pickup pickup) {
        this.pickup = pickup;
    }

    @Override
    public void a(org.andengine.b.b.b.b timerHandler) {
        // The sound is looked up through pickup at the moment the timer fires.
        if (pickup.levelScene.game.pickupSound != null) {
            pickup.levelScene.game.pickupSound.e();
        }
    }
}

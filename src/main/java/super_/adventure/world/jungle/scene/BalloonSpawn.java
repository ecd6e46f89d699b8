package super_.adventure.world.jungle.scene;

/**
 * Modifier listener of a released balloon — registers a BalloonRise
 * handler on the balloon.
 */
final class BalloonSpawn implements org.andengine.c.a.h.a_2 {

    final Pickup pickup;
    final org.andengine.c.e.e balloon;

    BalloonSpawn(Pickup pickup, org.andengine.c.e.e balloon) {
        this.pickup = pickup;
        this.balloon = balloon;
    }

    @Override
    public void a(Object cookie) {}

    @Override
    public void a(org.andengine.g.g.g pSourceModifier, Object pCookie) {
        // Every call adds a new BalloonRise, each with its own done flag. The one-argument a()
        // does nothing.
        balloon.a(new BalloonRise(BalloonSpawn.this));
    }
}

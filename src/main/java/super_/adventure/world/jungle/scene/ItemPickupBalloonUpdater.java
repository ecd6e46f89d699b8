package super_.adventure.world.jungle.scene;

import org.andengine.c.a.l;

final class ItemPickupBalloonUpdater implements org.andengine.b.b.c {
    final ItemPickupBalloonListener listener;
    boolean done;

    ItemPickupBalloonUpdater(ItemPickupBalloonListener listener) {
        this.listener = listener;
        done = false;
    }

    @Override
    public final void b_() { }

    @Override
    public final void a_(float pSecondsElapsed) {
        // done limits this to one bounce. The player must pass sprite.a, be above A() less half of
        // D() and be alive; then a modifier ending at 900 is added and the scene's bonus-area values
        // are applied.
        if (!done
                && listener.sprite.a(listener.owner.levelScene.player)
                && listener.owner.levelScene.player.getY() > listener.sprite.A() - listener.sprite.D() / 2.0f
                && !listener.owner.levelScene.player.dead) {
            done = true;
            listener.sprite.a(new l(2.0f, listener.sprite.A(), 900.0f));
            listener.owner.levelScene.player.warpTo(listener.sprite, listener.owner.levelScene.bonusStartX, listener.owner.levelScene.bonusCameraLeft, listener.owner.levelScene.bonusCameraRight);
        }
    }
}

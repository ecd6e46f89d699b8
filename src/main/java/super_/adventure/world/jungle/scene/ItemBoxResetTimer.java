/*
 * Callback that ItemBox hands to addTimer on every coin bump; it closes coin spawning so the box's
 * next bump locks it.
 */
package super_.adventure.world.jungle.scene;

final class ItemBoxResetTimer implements org.andengine.b.b.b.a_2 {
    final ItemBox owner;

    ItemBoxResetTimer(ItemBox owner) {
        this.owner = owner;
    }

    @Override
    public final void a(org.andengine.b.b.b.b pTimerHandler) {
        owner.canSpawnCoin = false;
    }
}

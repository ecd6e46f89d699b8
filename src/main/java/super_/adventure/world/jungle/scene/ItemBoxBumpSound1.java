/*
 * Callback that ItemBox hands to addTimer with 0.1 on each paying coin bump; it calls e() on
 * bumpSound when that field is non-null.
 */
package super_.adventure.world.jungle.scene;

final class ItemBoxBumpSound1 implements org.andengine.b.b.b.a_2 {
    final ItemBox owner;

    ItemBoxBumpSound1(ItemBox owner) {
        this.owner = owner;
    }

    @Override
    public final void a(org.andengine.b.b.b.b pTimerHandler) {
        if (owner.levelScene.game.bumpSound != null) owner.levelScene.game.bumpSound.e();
    }
}

/*
 * Callback for the final coin of a coin box; like ItemBoxBumpSound1, it calls e() on bumpSound
 * when that field is non-null.
 */
package super_.adventure.world.jungle.scene;

final class ItemBoxBumpSound2 implements org.andengine.b.b.b.a_2 {
    final ItemBox owner;

    ItemBoxBumpSound2(ItemBox owner) {
        this.owner = owner;
    }

    @Override
    public final void a(org.andengine.b.b.b.b pTimerHandler) {
        if (owner.levelScene.game.bumpSound != null) owner.levelScene.game.bumpSound.e();
    }
}

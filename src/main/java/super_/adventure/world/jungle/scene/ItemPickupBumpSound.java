/*
 * Callback holding an ItemPickupHandler; it calls e() on the game's bumpSound, reached through the
 * owner's levelScene, when that field is non-null.
 */
package super_.adventure.world.jungle.scene;

final class ItemPickupBumpSound implements org.andengine.b.b.b.a_2 {
    final ItemPickupHandler owner;

    ItemPickupBumpSound(ItemPickupHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void a(org.andengine.b.b.b.b pTimerHandler) {
        if (owner.levelScene.game.bumpSound != null) owner.levelScene.game.bumpSound.e();
    }
}

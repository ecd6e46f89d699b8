/*
 * Listener passed with the balloon's first modifier in ItemBox; its two-argument a attaches an
 * ItemBoxBalloonUpdater to the balloon, and the one-argument a does nothing.
 */
package super_.adventure.world.jungle.scene;

final class ItemBoxBalloonListener implements org.andengine.c.a.h.a_2 {
    final ItemBox owner;
    final org.andengine.c.e.e sprite;

    ItemBoxBalloonListener(ItemBox owner, org.andengine.c.e.e sprite) {
        this.owner = owner;
        this.sprite = sprite;
    }

    @Override
    public final void a(Object o) {
    }

    @Override
    public final void a(org.andengine.g.g.g pModifier, Object pItem) {
        this.sprite.a(new ItemBoxBalloonUpdater(this));
    }
}

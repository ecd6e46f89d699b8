/*
 * Not an Item, so there is no per-frame check. Its only end is the anonymous listener: the
 * two-argument callback calls b(false) when the 0.4 s l modifier finishes, and the other callback
 * is empty.
 */
package super_.adventure.world.jungle.player.pickup;

/**
 * The coin that pops out of a bumped block: it spins, rises 64 px and is gone after 0.4 s.
 */
public class Coin extends org.andengine.c.e.a_2 {
    public Coin(float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo) {
        super(x, y, texture, vbo);
        a(60L);
        a(new org.andengine.c.a.l(0.4f, y, y + 64, new org.andengine.c.a.h.a_2() {
            @Override
            public void a(Object pItem) {
            }

            @Override
            public void a(org.andengine.g.g.g pModifier, Object pItem) {
                Coin.this.b(false);
            }
        }));
    }
}

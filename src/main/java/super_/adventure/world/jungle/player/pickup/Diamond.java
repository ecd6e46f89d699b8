/*
 * Adds only a 200 ms frame duration to Item, twice that of Star and BigMushroom, and starts no
 * modifier, so it stays at y.
 */
package super_.adventure.world.jungle.player.pickup;

/**
 * The diamond a block releases above itself; it sparkles and checks each frame whether the
 * player takes it (points).
 */
public abstract class Diamond extends Item {
    public Diamond(float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo) {
        super(x, y, texture, vbo, 200L);
    }
}

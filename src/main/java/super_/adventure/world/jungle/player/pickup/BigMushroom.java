/*
 * An Item with 100 ms frames whose constructor starts an l modifier over 0.5 s from y to y + D().
 * Subclasses supply checkCollision().
 */
package super_.adventure.world.jungle.player.pickup;

/**
 * The power-up a block releases for a player who is already big: it rises out of the block and
 * checks each frame whether the player takes it (fire power).
 */
public abstract class BigMushroom extends Item {
    public BigMushroom(float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo) {
        super(x, y, texture, vbo, 100L);
        a(new org.andengine.c.a.l(0.5f, y, y + D()));
    }
}

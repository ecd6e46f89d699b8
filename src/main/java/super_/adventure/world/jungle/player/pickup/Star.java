/*
 * Same rise as BigMushroom, 0.5 s from y to y + D() with 100 ms frames. Only the subclass's
 * checkCollision() tells them apart.
 */
package super_.adventure.world.jungle.player.pickup;

/**
 * The star a block releases: it rises out of the block, twinkles and checks each frame whether
 * the player takes it (invincibility).
 */
public abstract class Star extends Item {
    public Star(float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo) {
        super(x, y, texture, vbo, 100L);
        a(new org.andengine.c.a.l(0.5f, y, y + D()));
    }
}

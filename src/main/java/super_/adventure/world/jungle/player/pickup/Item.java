/*
 * Base for Star, BigMushroom and Diamond. The constructor passes frameDuration to a(long), and
 * a(float) calls checkCollision() after the super call on every frame. onPickup() is the shared
 * b(false) step that subclasses can call.
 */
package super_.adventure.world.jungle.player.pickup;

/**
 * An item a block releases: an animated sprite that checks each frame whether the player takes it.
 */
public abstract class Item extends org.andengine.c.e.a_2 {
    public Item(float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo, long frameDuration) {
        super(x, y, texture, vbo);
        a(frameDuration);
    }

    public abstract void checkCollision();

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        checkCollision();
    }

    protected void onPickup() {
        b(false);
    }
}

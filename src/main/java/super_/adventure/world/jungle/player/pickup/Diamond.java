package super_.adventure.world.jungle.player.pickup;

/**
 * The diamond a block releases above itself; it sparkles and checks each frame whether the
 * player takes it (points).
 */
public abstract class Diamond extends org.andengine.c.e.a_2 {
    public Diamond(float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo) {
        super(x, y, texture, vbo);
        a(200L);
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

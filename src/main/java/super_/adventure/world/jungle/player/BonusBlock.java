/*
 * Builds a static body from B() and D() with no size offset, unlike Block, and without a
 * registration call. The per-frame a(float) runs updatePickup() after the super call. deactivate()
 * sets aF false and aM to the last index.
 */
package super_.adventure.world.jungle.player;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A bonus block: solid, animated over all tiles but the last, which shows it spent. Subclasses
 * check for a bump in updatePickup(), run every frame.
 */
public abstract class BonusBlock extends org.andengine.c.e.a_2 {
    public Body body;

    public BonusBlock(float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo,
            org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(x, y, texture, vbo);
        body = org.andengine.d.a.a.d.a(physicsWorld, x, y, B(), D(), BodyDef.BodyType.StaticBody, fixtureDef);
        // With ac() of 2 or less, no animation is started. With ac() of 5, durations holds four
        // 150 ms entries and a() covers indices 0 to 3, leaving index 4 out.
        if (ac() > 2) {
            long[] durations = new long[ac() - 1];
            java.util.Arrays.fill(durations, 150L);
            a(durations, 0, ac() - 2, true);
        }
    }

    public void updatePickup() {
    }

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        updatePickup();
    }

    public void deactivate() {
        // The body is not touched here, so the static body stays in the world after deactivate().
        aF = false;
        aM = ac() - 1;
    }
}

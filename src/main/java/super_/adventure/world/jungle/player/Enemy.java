/*
 * Each frame, a(float) turns spriteSet into spriteState on first use and sets aM from it, capped
 * at the last index, before calling the subclass update(). setCollidable(false) starts a p
 * sequence of two 0.08 s l modifiers. setCollidable(true) does nothing in this class.
 */
package super_.adventure.world.jungle.player;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A box the player bumps from below. It is solid (a static body the size of the sprite), shows
 * tile spriteState of row spriteSet of a three-column sheet and runs update() every frame.
 */
public abstract class Enemy extends org.andengine.c.e.a_2 {
    public Body body;
    public int spriteSet;
    /**
     * -1 means not yet chosen. The first frame sets it to spriteSet * 3, and spriteSet is not read
     * again once spriteState is 0 or more.
     */
    protected int spriteState = -1;

    public Enemy(float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo,
            org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(x, y, texture, vbo);
        body = org.andengine.d.a.a.d.a(physicsWorld, x, y, B(), D(), BodyDef.BodyType.StaticBody, fixtureDef);
    }

    public abstract void update();

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        if (spriteState < 0) spriteState = spriteSet * 3;
        // spriteSet 2 gives spriteState 6. With ac() of 6, aM becomes 5.
        aM = Math.min(spriteState, ac() - 1);
        update();
    }

    protected void addTimer(org.andengine.b.b.b.b timer) {
        a(timer);
    }

    /**
     * false: the bump knocks the box up 8 px and back, so it ignores bumps until it is at rest.
     * true: it is about to be broken and stays where it is.
     */
    protected void setCollidable(boolean collidable) {
        if (!collidable) {
            // A() is read when the call is made, and the sequence goes from that value to value +
            // 8 and back to it.
            float y = A();
            a(new org.andengine.c.a.p(new org.andengine.c.a.l(0.08f, y, y + 8), new org.andengine.c.a.l(0.08f, y + 8, y)));
        }
    }
}

/*
 * Subclasses supply update() and may call prepareFall() to stop it. The body is created in the
 * given world with the caller's type and fixture. It is registered with physicsWorld through a new
 * b(this, body, true, false).
 */
package super_.adventure.world.jungle.player;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A block whose body may later turn dynamic and fall; the sprite follows the body. The body is 8 px
 * shorter than the sprite at top and bottom, so a player standing on it overlaps the sprite.
 * update() runs every frame until prepareFall().
 */
public abstract class Block extends org.andengine.c.e.a_2 {
    public Body body;
    private boolean falling;

    public Block(float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo,
            org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
            org.andengine.b.a.a_2 camera, int tile, Player player, float rotation, int hitWidth) {
        super(x, y, texture, vbo);
        // tile is capped at ac() - 1. With ac() of 4, a tile of 7 gives 3, and a tile of 2 stays
        // 2.
        aM = Math.min(tile, ac() - 1);
        // A positive hitWidth replaces B() in the body size, and 0 or less keeps B(). The other
        // size is D() - 16, so a D() of 48 gives 32.
        body = org.andengine.d.a.a.d.a(physicsWorld, x, y, hitWidth > 0 ? hitWidth : B(), D() - 16, type, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
    }

    public abstract void update();

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        // Once falling is true, update() is skipped for good. Nothing here sets it back.
        if (!falling) update();
    }

    protected void addTimer(org.andengine.b.b.b.b timer) {
        a(timer);
    }

    public void prepareFall() {
        falling = true;
        // Box2D does not simulate a sleeping body, so it is woken here. The body type is not
        // changed by this method.
        body.setAwake(true);
    }
}

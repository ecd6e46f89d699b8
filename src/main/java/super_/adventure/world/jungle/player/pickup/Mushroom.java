/*
 * Extends a different sprite class from Item and owns a dynamic Box2D body registered with
 * physicsWorld through b(this, body, true, false). Each frame while the body is active, it holds
 * the horizontal speed at plus or minus 3, then runs checkCollision().
 */
package super_.adventure.world.jungle.player.pickup;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * The mushroom a block releases for a small player: a body of its own that walks sideways and
 * turns back at walls; each frame it checks whether the player takes it (grow).
 */
public abstract class Mushroom extends org.andengine.c.e.e {
    public Body body;
    private float speed = 3.0f;

    public Mushroom(float x, float y, org.andengine.opengl.c.c.b texture, org.andengine.opengl.d.e vbo,
            org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(x, y, texture, vbo);
        body = org.andengine.d.a.a.d.a(physicsWorld, x, y, B(), D(), BodyDef.BodyType.DynamicBody, fixtureDef);
        // Fixed rotation keeps the body from spinning on contacts.
        body.setFixedRotation(true);
        body.setLinearVelocity(speed, 0);
        physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
    }

    public abstract void checkCollision();

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        if (body.isActive()) {
            // When something stops the body, |vx| drops under 0.5 and speed flips from 3 to -3.
            // The vertical velocity is kept, so gravity still acts.
            if (Math.abs(body.getLinearVelocity().x) < 0.5f) speed = -speed;
            body.setLinearVelocity(speed, body.getLinearVelocity().y);
        }
        checkCollision();
    }

    protected void onPickup() {
        b(false);
        // An inactive Box2D body takes no part in simulation or contacts, and a(float) then skips
        // the walking step.
        body.setActive(false);
    }
}

/*
 * A dynamic body is created with the shared FIXTURE, then tagged "bullet" and given gravity scale
 * 0 and a horizontal speed of 25 in either direction. An anonymous subclass of b is registered
 * with physicsWorld. After its super call, it calls destroy() once the body is active and
 * Bullet.this.a(camera) returns true. destroy() turns off the body and calls b(false).
 */
package super_.adventure.world.jungle.player;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * The player's flame shot: flies level in the facing direction and is gone when it hits
 * something or leaves the camera.
 */
public class Bullet extends org.andengine.c.e.a_2
{
	static final FixtureDef FIXTURE = org.andengine.d.a.a.d.a(0.1f, 0.0f, 0.0f, true, (short) 8, (short) 129);

	public Body body;
	org.andengine.d.a.a.e physicsWorld;
	org.andengine.d.a.a.b connector;
	org.andengine.b.a.a_2 camera;

	public Bullet(float x, float y, boolean right, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, org.andengine.b.a.a_2 camera)
	{
		super(x, y, region, vbo);
		this.physicsWorld = physicsWorld;
		this.camera = camera;
		body = org.andengine.d.a.a.d.a(physicsWorld, x, y, B(), D(), BodyDef.BodyType.DynamicBody, FIXTURE);
		// With gravity scale 0, nothing pulls the body down, so the vertical speed set below stays
		// 0 unless a contact changes it.
		body.setGravityScale(0);
		// The user data is the string "bullet". This class never reads it back.
		body.setUserData("bullet");
		body.setLinearVelocity(right ? 25 : -25, 0);
		connector = new org.andengine.d.a.a.b(this, body, true, false)
		{
			@Override
			public final void a_(float p)
			{
				super.a_(p);
				if (Bullet.this.body.isActive() && Bullet.this.a(Bullet.this.camera))
				{
					destroy();
				}
			}
		};
		physicsWorld.a(connector);
		a(100L);
	}

	public void destroy()
	{
		// The isActive() guard makes a second call, from the connector or elsewhere, do nothing.
		if (body.isActive())
		{
			body.setActive(false);
			b(false);
		}
	}
}

/*
 * One-health projectile whose static circle body is placed from the sprite each frame, since no
 * connector is registered. On activation it runs an l from A() to A() - 800 over 1.5. It ends
 * through loseHealth and deactivate when that finishes, when hit, or once armed while its body's y
 * velocity is zero.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BulletEnemy extends BaseEnemy
{
	/**
	 * Becomes true from a 0.1 timer. Until then the zero-velocity end check in a(float) is
	 * skipped.
	 */
	private boolean armed;

	public BulletEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, 
			VertexBufferObjectManager vbo,PhysicsWorld pW, BodyType bt, FixtureDef fd, org.andengine.b.a.a_2 tc) {
		super(pX, pY, pTextureRegion, vbo, 1, pW, bt, fd, tc);
		armed = false;
		a(new TimerHandler(.1f,
				new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				armed = true;
			}
		}));
		// With damage off, knockBack skips the kill-and-impulse path and calls onHit.
		damageEnabled = false;
	}


	@Override
	public final void createBody(PhysicsWorld pW, FixtureDef fd) {

		// Radius is B() / 2 * 4 / 5, so a B() of 40 gives 16.
		body = PhysicsFactory.createCircleBody(pW, z(), A(), B() / 2.0f * 4.0f / 5.0f, BodyType.StaticBody, fd);
		// Enables Box2D continuous collision for this body.
		body.setBullet(true);
	}


	@Override
	public final void onActivate() 
	{
		R();
		Q();

		a(new org.andengine.c.a.l(1.5f, A(), A() - 800f, new org.andengine.c.a.h.a_2() {

			@Override
			public void a(Object pItem) {
			}


			@Override
			public void a(org.andengine.g.g.g pModifier, Object pItem) {
				loseHealth();
				deactivate();
			}
		}));

	}

	@Override
	public final void onHit() 
	{

		super.onHit();
		loseHealth();
		deactivate();
	}

	@Override
	protected final void a(float pSecondsElapsed) {

		super.a(pSecondsElapsed);
		if(!dead)
		{
			body.setTransform(z() / 32f, A() / 32f, 0);
		}
		if(armed)
		{
			// Applies every frame after arming; the body's velocity is the only test.
			if(body.getLinearVelocity().y == 0)
			{
				loseHealth();

				deactivate();
			}
		}

	}
}

/*
 * Kinematic circle enemy marked as triggered, so it activates when the player is within 128. It
 * then runs a chain of modifiers: an l from A() to 650 with a distance-scaled duration, a 0.5 c,
 * an l back to startY over 3.5, and a 1-second timer. That timer clears activated, so BaseEnemy's
 * proximity check can start the cycle again while the enemy is alive. Hits either deactivate it
 * for variant 0 or knock it back with variant as the direction.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import super_.adventure.world.jungle.levelload.GameManager;

public abstract class KinematicEnemy extends BaseEnemy
{
	/**
	 * These initializers run after BaseEnemy's constructor, so they still hold 0 while createBody
	 * runs.
	 */
	short maskBits = 1006, categoryBits = 1;
	private float startY;

	public KinematicEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, VertexBufferObjectManager vbo
			, PhysicsWorld pW, BodyType bt, FixtureDef fd, org.andengine.b.a.a_2 tc)
	{

		super(pX, pY, pTextureRegion, vbo, 1, pW, bt, fd, tc);
		

		triggered = true;
		startY = pY;
		g(0.85f);
		a(120L);

	}

	@Override
	public final void createBody(PhysicsWorld pW, FixtureDef fd) {

		// Radius is B() / 2 * 3.5 / 5, so 64 gives 22.4. The connector updates both position and
		// rotation.
		this.body = PhysicsFactory.createCircleBody(pW, z(), A(), B() / 2f * 3.5f / 5.0f, BodyType.KinematicBody, fd);
		pW.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));

	}

	@Override
	public final void onActivate() 
	{
		float d = 650f - A();
		// Duration grows by 1.5 for each 600 of distance: an A() of 350 gives d = 300 and t =
		// 0.75. An A() above 650 makes both negative.
		float t = (d / 600) * 1.5f;


		a(new org.andengine.c.a.l(t, A(), 650f, new org.andengine.c.a.h.a_2() {

			@Override
			public void a(Object pItem) {
				// moveSound plays when the first leg starts, on every cycle.
				if(GameManager.getInstance().moveSound != null)
				{
					GameManager.getInstance().moveSound.e();
				}
			}


			@Override
			public void a(org.andengine.g.g.g pModifier, Object pItem) {
		
				KinematicEnemy.this.a(new org.andengine.c.a.c(0.5f, new org.andengine.c.a.h.a_2() {

					@Override
					public void a(Object pItem) {
					
					}

					@Override
					public void a(org.andengine.g.g.g pModifier, Object pItem) {

						KinematicEnemy.this.a(new org.andengine.c.a.l(3.5f, A(), startY, new org.andengine.c.a.h.a_2() {

							@Override
							public void a(Object pItem) {

							}

							@Override
							public void a(org.andengine.g.g.g pModifier, Object pItem) {
								KinematicEnemy.this.a(new TimerHandler(1,
										new ITimerCallback() {
									@Override
									public void onTimePassed(TimerHandler pTimerHandler) {
										// Only activated is cleared, so the trigger test in
										// BaseEnemy re-arms the enemy.
										activated = false;
									}
								}));


							}                                           
						}));
					}                                             
				}));
			}
		}));



	}
	@Override
	protected final void a(float pSecondsElapsed) 
	{
		super.a(pSecondsElapsed);
		if(activated && !dead)
		{
			body.setTransform(body.getPosition().x, A() / 32f, 0);
		}
	}
	

	/**
	 * Declared final only to stop further overrides; the behaviour is the base one.
	 */
	@Override
	public final void knockBack(int d)
	{
		super.knockBack(d);
	}
	
	@Override
	public final void onHit()
	{
		super.onHit();
		if(variant == 0)
		{		
			loseHealth();
			this.deactivate();

		}

		else
		{
			loseHealth();
			// Uses the base knockBack with variant as the direction: a positive variant gives an x
			// impulse of -4, and zero or below gives 4.
			super.knockBack(variant);
		}
	}
}

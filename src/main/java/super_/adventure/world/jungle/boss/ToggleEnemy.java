/*
 * Drives a stun-and-chase cycle through stopped, chasing, currentSpeed and the aM field. onHit
 * stuns the enemy, unstuns it or halts its chase, depending on the branch it takes. A 4 s timer
 * recovers from the stun by raising health and calling onActivate again. currentSpeed holds the
 * horizontal velocity from the moment of the stun, so that recovery resumes at the same speed and
 * direction. unstun switches every fixture to the new collision filter and sets chasing.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Rolls left. On the hit that brings health to 1 it pauses for 4 s on its last frame. Hit again
 * on that frame, it respawns into a chase with new collision filters.
 */
public abstract class ToggleEnemy extends BaseEnemy {
	/**
	 * The negative value makes the first velocity leftward; speed keeps it as a positive 3.
	 */
	private float initialSpeed = -3f;
	private float currentSpeed = initialSpeed;
	short maskBits = 459;
	short categoryBits = 256;
	
	public ToggleEnemy(float pX, float pY,
			org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
			PhysicsWorld physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 scene) {
		super(pX,pY,textureRegion,vertexBufferObjectManager, 2, physicsWorld, type, fixtureDef, scene);

		speed = -currentSpeed;
		flipped = true;
	}
	
	@Override
	public final void createBody(PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
        // For a 64×64 sprite, w_3 = h_3 = 0.96, giving sides at 0.768 and -0.864 (not symmetric),
        // a bottom at -0.7296, shoulders at 0.3456 and a top point at 0.576.
        final float w_3 = getWidth() * 0.48f / 32f;
        final float h_3 = getHeight() * 0.48f / 32f;
        final float h_4 = h_3 * 3f / 5;
        final float h_5 = -h_3 * 3.8f / 5;
        final float w_5 = -w_3 * 4.5f / 5;
        final float w_6 = w_3 * 4 / 5;
        final float h_6 = h_4 * 3 / 5;
        final Vector2 [] v = {new Vector2( w_6, h_5 ), new Vector2( w_6, h_6 ), new Vector2(0, h_4),
                                             new Vector2( w_5, h_6 ), new Vector2( w_5, h_5 )};

        body = PhysicsFactory.createPolygonBody(physicsWorld, this, v, BodyDef.BodyType.StaticBody, fixtureDef );

        physicsWorld.registerPhysicsConnector( new PhysicsConnector(this, body));
        
        // As in RollingEnemy, a radius 0.5 circle is added, here 0.34 below the origin. The
        // caller's fixtureDef keeps the circle shape and isSensor false afterward.
        final CircleShape circle = new CircleShape();
    	circle.setRadius(0.5f);
    	circle.setPosition(new Vector2(0, -0.34f));
    	fixtureDef.shape = circle;
    	fixtureDef.isSensor=false;
    	body.createFixture(fixtureDef);
    	circle.dispose();
    }

	@Override
	public final void onActivate() {
		body.setActive(true);
		body.setLinearVelocity(new Vector2(currentSpeed, 0));
		long duration = 200;
		long[] timing = { duration, duration, duration, duration };
		animate(timing, null);
	}

	@Override
	public final void onHit() {
		super.onHit();
		// This only ticks down to 1, so health never drops below 1 in this method.
		if(health > 1)
			loseHealth();
		// With a nonzero variant at health 1, the else branch runs instead, taking health to 0 and
		// knocking the enemy back.
		if(health == 1 && variant == 0) {
			// If aM is not yet ac() - 1 it is set to that and the body stops. A hit while it
			// already equals that value either unstuns the enemy (when not chasing) or halts the
			// chase.
			if(aM != (ac() - 1)) {
				// stop on the last frame and recover after four seconds
				stopped = true;
				// The horizontal velocity is saved before it is zeroed, and vertical velocity is
				// kept, so the recovery's onActivate restarts at this speed.
				currentSpeed = body.getLinearVelocity().x;
				body.setLinearVelocity(0f, body.getLinearVelocity().y);
				aF = false;
				aM = (ac() - 1);
				TimerHandler resetHandler = new TimerHandler(4f,
						new ITimerCallback() {

							@Override
							public void onTimePassed(final TimerHandler pt) {
								if(!dead) {
									// Health goes from 1 back to 2, so the next hit takes it to 1
									// again and can stun again. unstun does not unregister this
									// handler, so it still fires after 4 s while the enemy is
									// alive.
									health++;
									onActivate();
									stopped =false;
								}
							}
				});
				registerUpdateHandler(resetHandler);
			} else if(!chasing) {
				unstun();
			} else {
				// Halting the chase zeroes both currentSpeed and speed, switches the body inactive
				// around the velocity change and clears chasing.
				currentSpeed = 0;
				speed = currentSpeed;
				body.setActive(false);
				body.setLinearVelocity(new Vector2(currentSpeed, 0));
				chasing = false;
				body.setActive(true);
			}
		} else {
			if (variant != 0) { 
				loseHealth();
				knockBack(variant);
			}
		}
	}
	
	@Override
	public final void unstun() {
		super.unstun();
		Q();
		stopped =false;
		body.setActive(true);
		// Chase velocity is state times gravity, both from the superclass; for example, state -1
		// and gravity 4 give -4, while speed becomes -4.
		currentSpeed = state*gravity;
		speed = -gravity;
		body.setLinearVelocity(new Vector2(currentSpeed, 0));
		// As in PlatformEnemy, fixture 0's filter gets the new bits and is copied onto every
		// fixture.
		Filter filter = body.getFixtureList().get(0).getFilterData();
		filter.maskBits = maskBits;
		filter.categoryBits = categoryBits;
		for (int i = 0; i < body.getFixtureList().size; i++) {
			body.getFixtureList().get(i)
					.setFilterData(filter);
		}
		chasing = true;
	}

}

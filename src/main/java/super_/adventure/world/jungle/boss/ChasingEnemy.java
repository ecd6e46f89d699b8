/*
 * Makes a dynamic-bodied enemy hop toward the player. A repeating timer set up in onActivate
 * launches each jump at the player's side, and the per-frame override treats a vertical velocity
 * of exactly zero as landed. On landing it slows the body to a crawl and restarts the two-frame
 * walk animation. The jumped and speed fields are switched back and forth between these two paths.
 * direction is worked out again from stage.player before every jump.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import super_.adventure.world.jungle.scene.LevelScene;

public abstract class ChasingEnemy extends BaseEnemy {
	int direction = -1;
	LevelScene stage;

	public ChasingEnemy(float pX, float pY, org.andengine.opengl.c.c.c textureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager, PhysicsWorld physicsWorld,
			BodyDef.BodyType type, FixtureDef fixtureDef, org.andengine.b.a.a_2 scene, LevelScene levelScene) {
		super(pX, pY, textureRegion, vertexBufferObjectManager, 1, physicsWorld, type,
				fixtureDef, scene);
		// body must already exist here, so the superclass constructor has to have built it through
		// createBody.
		for (Fixture fixture : body.getFixtureList()) fixture.setFriction(0.9f);
		speed = 10;
		stage = levelScene;
	}
	
	@Override
	public final void createBody(PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
        // Half the sprite size divided by 32 turns pixels into physics units; for example, a 64 px
        // wide sprite gives w_3 = 1.
        final float w_3 = getWidth() * 0.5f / 32f;
        final float h_3 = getHeight() * 0.5f / 32f;
        final float h_4 = h_3 * 3.5f / 5;
        final float h_5 = -h_3 * 3.7f / 5;
        final float w_5 = -w_3 * 3 / 5;
        final float w_6 = w_3 * 3.5f / 5;
        final float h_6 = h_4 * 1.5f / 5;
        // With w_3 = h_3 = 1 the pentagon has sides at x 0.7 and -0.6, a bottom at y -0.74,
        // shoulders at 0.21 and a top center point at 0.28.
        final Vector2 [] v = {new Vector2( w_6, h_5 ), new Vector2( w_6, h_6 ), new Vector2(0, h_4 * 2.0f / 5),
                                             new Vector2( w_5, h_6 ), new Vector2( w_5, h_5 )};

        body = PhysicsFactory.createPolygonBody( physicsWorld, this, v, BodyDef.BodyType.DynamicBody, fixtureDef );

        physicsWorld.registerPhysicsConnector( new PhysicsConnector(this, body));
    }

	@Override
	public final void onActivate() {
		// The handler repeats, and its first call comes 0.5 s after activation.
		TimerHandler jumpHandler = new TimerHandler(0.5f,
				true, new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pt) {
						// after the first jump, jump again every two seconds
						pt.a = 2F;
						if(!dead) {
							long[] timing = { 0, 0, 200, 200 };
							jumped = true;
							b(timing, null);
							// The jump aims at the player's side of the enemy; equal X counts as
							// left (-1). The launch is 10 sideways and 10 upward.
							if (getX() < stage.player.getX())
								direction = 1;
							else
								direction = -1;
							speed = 10f;
							body.setLinearVelocity(new Vector2(
									direction * 10, 10));
						}
					}
				});
		registerUpdateHandler(jumpHandler);

	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// landed: stop and go back to the walking animation
		if (!dead && body.getLinearVelocity().y == 0 && !aF ){
			jumped = false;
			speed = 0.001f;
			if(X())
				body.setLinearVelocity(0.001f, 0);
			else
				body.setLinearVelocity(-0.001f, 0);
			long[] timing = { 150, 150 };
			animate(timing, null);
		}
	}

	@Override
	public final void onHit() {
		super.onHit();
		// Knockback uses variant as its strength; a zero variant deactivates the enemy instead.
		if (variant != 0) {
			loseHealth();
			knockBack(variant);
		} else {
			loseHealth();
			deactivate();
		}
	}

}

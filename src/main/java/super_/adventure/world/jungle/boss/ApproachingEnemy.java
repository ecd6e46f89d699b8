/*
 * Gives a static-bodied enemy a leftward velocity of speed5 and a looping animation when it is
 * activated. On every frame it compares its X with the stage end held by GameManager, and once its
 * X is smaller it hides and deactivates itself. A hit costs health, and variant decides whether
 * the enemy is knocked back or removed.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import super_.adventure.world.jungle.levelload.GameManager;

public abstract class ApproachingEnemy extends BaseEnemy {
	/**
	 * The same value is the starting speed field and the leftward velocity set in onActivate, so
	 * changing it changes both.
	 */
	float speed5=3.5f;

	public ApproachingEnemy(float pX, float pY,
			org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
			PhysicsWorld physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 scene) {
		super(pX,pY,textureRegion,vertexBufferObjectManager, 1, physicsWorld, type, fixtureDef, scene);
		speed = speed5;
	}
	
	@Override
	public final void createBody(PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
        // The body is always created as a StaticBody, whatever type the constructor was given.
        body = PhysicsFactory.b( physicsWorld, this, BodyDef.BodyType.StaticBody, fixtureDef );

        physicsWorld.registerPhysicsConnector( new PhysicsConnector(this, body));
    }

	@Override
	public final void onActivate() {
		body.setLinearVelocity(new Vector2(-speed5, 0));
		long[] timing = { 100, 100, 100, 100, 0 };
		animate(timing,
				null);
	}
	
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// remove once it has passed the end of the stage
		if(getX() < GameManager.getInstance().stageEndX) {
			setVisible(false);
			deactivate();
		}
	}

	@Override
	public final void onHit() {
		super.onHit();
		// A nonzero variant becomes the knockback strength. A zero variant removes the enemy on
		// its first hit.
		if (variant != 0) { 
			loseHealth();
			knockBack(variant);
		} else {
			loseHealth();
			deactivate();
		}
	}

}

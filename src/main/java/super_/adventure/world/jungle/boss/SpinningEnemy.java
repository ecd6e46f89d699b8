/*
 * Makes a circular static enemy with damageEnabled cleared. On activation it gets a looping
 * modifier built from (0.15 s, -20). A hit only runs the superclass handler.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public abstract class SpinningEnemy extends BaseEnemy {

	public SpinningEnemy(float pX, float pY,
			org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
			PhysicsWorld physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 scene) {
		super(pX,pY,textureRegion,vertexBufferObjectManager, 1, physicsWorld, type, fixtureDef, scene);
		damageEnabled = false;
	}
	
	@Override
	public final void createBody(PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
        // The circle's radius is 40% of the sprite width in pixels, and the connector is
        // registered with position and rotation updates off.
        body = PhysicsFactory.createCircleBody(physicsWorld, getX(), getY(), getWidth()*4/10, BodyDef.BodyType.StaticBody, fixtureDef);
        physicsWorld.registerPhysicsConnector( new PhysicsConnector(this, body, false, false));
	}

	@Override
	public final void onActivate() {
		addModifier(new org.andengine.c.a.i(
				new org.andengine.c.a.n(0.15f,
						-20)));
	}

	@Override
	public final void onHit() {
		super.onHit();

	}

}

/*
 * Builds a rolling enemy from a pentagon plus a circular fixture underneath it. Activation gives
 * it a leftward velocity of speed3 and a 150 ms frame animation. Each hit costs health and then
 * either knocks it back with variant as the strength or deactivates it when variant is 0.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public abstract class RollingEnemy extends BaseEnemy {
	private float speed3=4f;

	public RollingEnemy(float pX, float pY,
			org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
			PhysicsWorld physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 scene) {
		super(pX, pY, textureRegion, vertexBufferObjectManager, 1, physicsWorld, type,
				fixtureDef, scene);
		
		speed = speed3;
	}
	
	@Override
	public final void createBody(PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
        // A 64 px sprite gives w_3 = h_3 = 0.7, with sides at ±0.7, a bottom at -0.91, shoulders
        // at 0.245 and a top point at 0.49.
        final float w_3 = getWidth() * 0.35f / 32f;
        final float h_3 = getHeight() * 0.35f / 32f;
        final float h_4 = h_3 * 3.5f / 5;
        final float h_5 = -h_3 * 6.5f / 5;
        final float w_5 = -w_3;
        final float w_6 = w_3;
        final float h_6 = h_4 * 2.5f / 5;
        final Vector2 [] v = {new Vector2( w_6, h_5 ), new Vector2( w_6, h_6 ), new Vector2(0, h_4),
                                             new Vector2( w_5, h_6 ), new Vector2( w_5, h_5 )};

        body = PhysicsFactory.createPolygonBody( physicsWorld, this, v, BodyDef.BodyType.StaticBody, fixtureDef );

        physicsWorld.registerPhysicsConnector( new PhysicsConnector(this, body));
        
        // extra round fixture at the bottom so the body rolls
        final CircleShape circle = new CircleShape();
    	circle.setRadius(0.5f);
    	circle.setPosition(new Vector2(0, -0.3f));
    	fixtureDef.shape = circle;
    	fixtureDef.isSensor=false;
    	body.createFixture(fixtureDef);
    	// The shape can be disposed once createFixture returns, because Box2D copies the shape
    	// into the fixture.
    	circle.dispose();
    }

	@Override
	public final void onActivate() {
		body.setLinearVelocity(new Vector2(-speed3, 0));
		long duration = 150;
		animate(duration);
	}

	@Override
	public final void onHit() {
		super.onHit();
		if (variant != 0) { 
			loseHealth();
			knockBack(variant);
		} else {
			loseHealth();
			deactivate();
		}
	}

}

/*
 * Hangs an enemy from a thread child and bobs it vertically on a looping modifier, moving its
 * static body to the sprite's position on each live frame. The thread runs from (w/2, 0.85h) to
 * (w/2, h+700) in sprite space, and meteor enemies get the grey tint. When a hit leaves health at
 * 1, the thread is cleared and hidden, the collision filter is swapped and the body becomes
 * dynamic. A later hit at zero health or below knocks the enemy back or deactivates it.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

import java.util.Random;

public abstract class PlatformEnemy extends BaseEnemy {
	private boolean triggered2 = false;
	/**
	 * These filter bits replace whatever filter the fixtureDef gave, on every fixture, at the
	 * first hit.
	 */
	short maskBits = 459;
	short categoryBits = 256;
	public org.andengine.c.b.a_2 thread;
	
	public PlatformEnemy(float pX, float pY,
			org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
			PhysicsWorld physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 scene, boolean meteor) {
		super(pX, pY, textureRegion, vertexBufferObjectManager, 2, physicsWorld, type,
				fixtureDef, scene);
				

		thread=new org.andengine.c.b.a_2(
				getWidth()/2,
				getHeight()*0.85f,
				getWidth()/2,
				getHeight()+700,
				2,vertexBufferObjectManager);
		
		if(meteor)
			thread.a(0.7647059f,0.7647059f,0.7647059f);
		else
			thread.a(org.andengine.g.a.c.a_2.b_3);
		attachChild(thread);
	}
	
	@Override
	public final void createBody(PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
        // Four corners make a box; for a 160×100 px sprite, w_3 = 3.5 and h_3 = 1.5, giving x
        // ±2.45, top 1.2 and bottom -0.945.
        final float w_3 = getWidth() * 0.7f / 32f;
        final float h_3 = getHeight() * 0.48f / 32f;
        final float h_4 = h_3 * 4f / 5;
        final float h_5 = -h_3 * 3.5f / 5;
        final float w_5 = -w_3 * 3.5f / 5;
        final float w_6 = w_3 * 3.5f / 5;
        final float h_6 = h_5 * 4.5f / 5;
        final Vector2 [] v = {new Vector2( w_6, h_6 ), new Vector2( w_6, h_4 ),
                                             new Vector2( w_5, h_4), new Vector2( w_5, h_6 )};

        body = PhysicsFactory.createPolygonBody(physicsWorld, this, v, BodyDef.BodyType.StaticBody, fixtureDef );

        // The connector copies body to sprite, with position and rotation both on. The frame
        // override writes the sprite's X and Y back into the body, so the two run in opposite
        // directions.
        physicsWorld.registerPhysicsConnector( new PhysicsConnector(this, body, true, true));
}

	@Override
	public final void onActivate() {
		long[] timing = { 150, 150, 0 };
		animate(timing, null);
		Random gen =new Random();
		// bob up and down by a random distance, staying inside the 704 px high area
		int windowSize = (int)(704-getY())-40;
		int distance = 240;
		int temp = windowSize > 0 ? gen.nextInt(windowSize) : 0;
		if (temp >= 240)
			distance = temp;
		if(getY() + getHeight()/2 +distance > 704)
			distance = (int)(704 - getY() - getHeight()/2);
		// legDuration falls in the range 1.5 up to but not including 2.5.
		float legDuration = gen.nextFloat()+1.5f;
		org.andengine.c.a.i sm = new org.andengine.c.a.i(new org.andengine.c.a.p(
				new org.andengine.c.a.l(legDuration, getY(), getY()+distance), 
				new org.andengine.c.a.l(legDuration, getY()+distance, getY())));
		addModifier(sm);
	}
	
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// Each live frame, the static body is placed at the sprite's position divided by 32, with
		// angle 0, so the modifier's motion carries the body with it.
		if(!dead)
			body.setTransform(getX()/32f, getY()/32f, 0);
	}

	@Override
	public final void onHit() {
		super.onHit();
		loseHealth();
		if (health == 1) {
			// first hit: drop the line and let the body fall
			Filter filter = body.getFixtureList().get(0).getFilterData();
			filter.maskBits = maskBits;
			filter.categoryBits = categoryBits;
			for (int i = 0; i < body.getFixtureList().size; i++) {
				body.getFixtureList().get(i)
						.setFilterData(filter);
			}
			thread.b(false);
			thread.a(0,0,0,0);
			thread.R();
			thread.Q();
			R();
			// The body is moved to the sprite's current position before it turns dynamic, so the
			// fall starts where the sprite is drawn.
			body.setTransform(getX()/32f, getY()/32f, 0);
			body.setType(BodyDef.BodyType.DynamicBody);
			// With variant cleared, a later hit that empties health removes it instead of
			// knocking it back.
			variant= 0;
		} else
		if(health <= 0) {
			if (variant != 0) { 
				knockBack(variant);
			} else {
				deactivate();
			}
		}
	}


	@Override
	public final void knockBack(int strength) {
		super.knockBack(strength);
		thread.h(0);
		
	}

}

/*
 * Abstract BaseEnemy subclass that builds a five-sided collision body plus a circle fixture, moves
 * along x when activated, and reacts to hits by health, variant and the chasing flag. velocityX
 * carries speed between calls: onHit() saves or zeroes it, unstun() recomputes it, and
 * onActivate() applies it. Within this class, maskBits and categoryBits reach the fixtures only
 * when unstun() runs.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public abstract class PatrolEnemy extends BaseEnemy {
	
    private float initialSpeed = -4.0f;
	private float velocityX = initialSpeed;
	
	//bitmask variables for active collision detection
	short maskBits;
	short categoryBits;
	
	/**
	 * @param x initial x position
	 * @param y initial y position
	 * @param region a region representing sprite
	 * @param bufferManager BufferManager
	 * @param physicsWorld current physics world
	 * @param bodyType type of physics body
	 * @param fixtureDef body fixture definition
	 */
	public PatrolEnemy(float x, float y, org.andengine.opengl.c.c.c region,
			org.andengine.opengl.d.e bufferManager, org.andengine.d.a.a.e physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 callback) {
		super(x, y, region, bufferManager, 2, physicsWorld, bodyType, fixtureDef, callback);
		
		g(1.1f);
		maskBits = 459;
		categoryBits = 256;
		
		speed = -velocityX;
		flipped = true;
	}
	
	@Override
	public final void createBody(PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
		// w and h are B() and D() scaled by 0.48/32, so a value of 64 gives 0.96.
		float w = B() * 0.48f/32;
        float h = D() * 0.48f/32;
        // With w = h = 1 the vertices are (0.8,-1), (0.8,0.408), (0,0.68), (-0.9,0.408),
        // (-0.9,-1): a flat bottom and a peak, with the left side wider than the right.
        float h0 = -h;
        float h1 = h * 3.4f/5.0f;
        float h2 = h1 * 3.0f/5.0f;
        float w0 = -w * 4.5f/5.0f;
        float w1 = w0;
        float w2 = w * 4.0f/5.0f;
        // Vertices run counter-clockwise from the lower right corner, the winding Box2D polygons
        // expect.
        body = org.andengine.d.a.a.d.a(physicsWorld, this,
                new Vector2[] {
                new Vector2(w2, h0),
                new Vector2(w2, h2),
                new Vector2(0, h1),
                new Vector2(w1, h2),
                new Vector2(w0, h0)
                }, BodyDef.BodyType.StaticBody, fixtureDef);

        physicsWorld.a(new org.andengine.d.a.a.b(this, body));

        CircleShape circleShape = new CircleShape();
        circleShape.setRadius(0.5f);
        circleShape.setPosition(new Vector2(0.0f, -0.1f));
        // The caller's fixtureDef is reused, so after this method it holds the circle shape with
        // isSensor false.
        fixtureDef.shape = circleShape;
        fixtureDef.isSensor = false;
        body.createFixture(fixtureDef);
        circleShape.dispose();
	}
	
	@Override
	public final void onActivate() {
		body.setActive(true);
		body.setLinearVelocity(new Vector2(velocityX, 0.0f));
		a(new long[] { 200, 200, 200 }, null);
	}
	
	@Override
	public final void onHit() {
		super.onHit();
		if (health > 1) {
			loseHealth();
		}
		if (health == 1 && variant==0) { 
			// This branch runs while aM differs from ac()-1 and then sets aM to ac()-1. A later
			// hit at health 1 therefore goes to unstun() if not chasing, or to the halt branch if
			// chasing.
			if (aM != ac()-1) { 
				stopped = true;
				// Store the current velocity so onActivate() resumes at the same speed after the
				// pause.
				velocityX = body.getLinearVelocity().x;
				body.setLinearVelocity(0,body.getLinearVelocity().y);
				aF  = false;
				aM = ac()-1;
				// resume after a four second pause
				a(new org.andengine.b.b.b.b(4.f, new org.andengine.b.b.b.a_2() {					
					@Override
					public final void a(org.andengine.b.b.b.b pTimerHandler) {
						if (!dead) {
							health++;
							onActivate();
							stopped = false;
						}
					}
				}));
			}
			else if (!chasing) {
				unstun();
			}
			else {
				// Halt: velocity and speed go to zero and chasing is cleared, so with aM unchanged
				// the next hit at health 1 calls unstun().
				velocityX = 0.f;
				speed = 0.f;
				body.setActive(false);
				body.setLinearVelocity(new Vector2(velocityX, 0.0f));
				chasing = false;
				body.setActive(true);

			}
		}
		else if (variant!=0){
			loseHealth();
			knockBack(variant);
		}	
	}
	
	@Override
	public final void unstun() {
		super.unstun();
		Q();
		stopped = false;
		body.setActive(true);
		// For example, state -1 and gravity 4 give velocityX -4 and speed -4.
		velocityX = state * gravity;
		speed = -gravity;
		body.setLinearVelocity(new Vector2(velocityX, 0.0f));
		// The stored bits go into the first fixture's filter, and the loop writes it to every
		// fixture, including the circle.
		Filter filter = body.getFixtureList().get(0).getFilterData();
		filter.maskBits = maskBits;
		filter.categoryBits = categoryBits;
		for(int i=0;i<body.getFixtureList().size;i++) {
			body.getFixtureList().get(i).setFilterData(filter);
		}
		chasing = true;
	}
}

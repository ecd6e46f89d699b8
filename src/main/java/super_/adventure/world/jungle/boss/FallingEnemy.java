/*
 * Block enemy marked as triggered, so it activates once the player comes within 128. It then
 * becomes dynamic and gets an impulse of (0, -20). On the first active frame with zero y velocity
 * it plays landSound, becomes static with new filter bits and is tagged "ground". Because damage
 * is off, knockBack leads to onHit, which sets dead and finishes through a listener callback.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import super_.adventure.world.jungle.levelload.GameManager;

public abstract class FallingEnemy extends BaseEnemy
{
	/**
	 * Filter bits applied on landing. They are assigned in the constructor, which runs after
	 * createBody.
	 */
	short maskBits, categoryBits;

	public FallingEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, VertexBufferObjectManager vbo
			, PhysicsWorld pW, BodyType bt, FixtureDef fd, org.andengine.b.a.a_2 tc)
	{

		super(pX, pY, pTextureRegion, vbo, 1, pW, bt, fd, tc);


		maskBits = 1006;
		categoryBits = 1;

		triggered = true;
		this.aM = 1;
		// With damage off, knockBack goes straight to onHit.
		damageEnabled = false;
	}

	@Override
	public final void createBody(PhysicsWorld pW, FixtureDef fd) {

		// Box of 124 by 128, static until activation changes it.
		this.body = PhysicsFactory.createBoxBody(pW, z(), A(), 124, 128, BodyType.StaticBody, fd);
		pW.registerPhysicsConnector(new PhysicsConnector(this, body));

	}

	@Override
	public final void onActivate() 
	{
		
		body.setType(BodyType.DynamicBody);
		body.applyLinearImpulse(new Vector2(0,  -20),  body.getWorldCenter(), true);

	}

	@Override
	protected final void a(float pSecondsElapsed)
	{
		super.a(pSecondsElapsed);

		// once the fall has stopped, turn into static ground
		if(activated && !dead)
		{
			if(body.getLinearVelocity().y == 0)
			{
				if(GameManager.getInstance().landSound != null)
				{
					GameManager.getInstance().landSound.e();
				}
				body.setType(BodyType.StaticBody);

				// Only the first fixture's Filter is edited, and that object is then copied to
				// every fixture.
				Filter f = body.getFixtureList().get(0).getFilterData();

				f.maskBits = maskBits;
				f.categoryBits = categoryBits;
				aM = 0;
				// Replaces the SaveData "enemy" tag that BaseEnemy attached with the plain string
				// "ground".
				body.setUserData("ground");

				for (int i = 0; i < body.getFixtureList().size; i++) 
				{

					body.getFixtureList().get(i).setFilterData(f);

				}

				R();
				Q();
				c(true);
			}
		}


	}

	@Override
	public final void onHit() 
	{
		super.onHit();
				
		if(GameManager.getInstance().hitSound != null)
		{
			GameManager.getInstance().hitSound.e();
		}
		
		dead = true;
		body.setLinearVelocity(0, 0);
		aF = false;

		// b gets six durations, the first two of them 0, and a listener whose c() callback calls
		// b(false) and c(true).
		b(new long[]{ 0,0, 100,100,100,100}, new org.andengine.c.e.a_2.a_3(){

			@Override
			public void a() {

			}

			@Override
			public void b() {

			}

			@Override
			public void a(int pLoopCount) {

			}

			@Override
			public void c() {
				FallingEnemy.this.b(false);
				FallingEnemy.this.c(true);

			}

		});

		// The body goes inactive immediately, while the listener callback runs later.
		body.setActive(false);
	}

}

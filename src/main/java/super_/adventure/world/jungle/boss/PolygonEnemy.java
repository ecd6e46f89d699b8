/*
 * Walking enemy with a five-vertex polygon body and patrol speed 3.5, which BaseEnemy keeps up
 * each frame in the facing direction. onActivate starts it at x velocity -3.5 with a five-duration
 * sequence passed to a. A hit deactivates it for variant 0 and knocks it back with variant as the
 * direction otherwise.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class PolygonEnemy extends BaseEnemy
{

	float speed2 = 3.5f;

	public PolygonEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, VertexBufferObjectManager vbo, 
			PhysicsWorld pW, BodyType bt, FixtureDef fd, org.andengine.b.a.a_2 tc) {
		super(pX, pY, pTextureRegion, vbo, 1, pW,  bt , fd, tc);


		d(true);
		speed = speed2;


	}

	@Override
	public final void createBody(PhysicsWorld pW, FixtureDef fd) {

		// Vertices are in body units, with 32 sprite units to 1. With scale 3, the sides sit at
		// ±3/5 of half, the apex at +3/5 of halfh and the bottom at -3.5/5 of halfh. For example,
		// a B() of 100 gives half = 1.5 and sides at ±0.9.
		float half = this.B() * 0.480f / 32f;
		float halfh = this.D() * 0.480f / 32f;

		float scale = 3f;

		float BOTTOM = -(halfh * (scale+ 0.5f)) / (scale + 2f);
		float LEFT = -half * (scale) / (scale + 2f);
		float RIGHT = half * (scale) / (scale + 2f);

		final Vector2[] PTS = {new Vector2(RIGHT, BOTTOM),new Vector2(RIGHT, 0f),
				new Vector2(0f, halfh * (scale) / (scale + 2f)),new Vector2(LEFT, 0f),
				new Vector2(LEFT, BOTTOM)};


		this.body = PhysicsFactory.createPolygonBody(pW, this, PTS, BodyType.StaticBody, fd);

		pW.registerPhysicsConnector(new PhysicsConnector(this, body));



	}

	@Override
	public final void onActivate() 
	{
		body.setLinearVelocity(new Vector2(-speed2, 0));
		a(new long[] { 100, 100, 100, 100, 0 }, null);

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
			// This is the inherited knockBack. With damageEnabled, which is on by default, it
			// kills with an impulse signed by variant.
			knockBack(variant);
		}

	}

}

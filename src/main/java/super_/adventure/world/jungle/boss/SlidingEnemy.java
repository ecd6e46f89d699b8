/*
 * Bobs a kinematic-bodied enemy between its Y and Y+20 in 1 s legs on a looping modifier, with
 * sound turned off through soundEnabled. Every hit costs health, plays GameManager's effect sound
 * if one is loaded, and starts a death animation. The finish callback of that animation hides and
 * deactivates the enemy, so a single hit always removes it, whatever health remains.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import super_.adventure.world.jungle.levelload.GameManager;

public abstract class SlidingEnemy extends BaseEnemy {
	float speed4=3.5f;

	public SlidingEnemy(float pX, float pY,
			org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
			PhysicsWorld physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 scene) {
		super(pX,pY,textureRegion,vertexBufferObjectManager, 1, physicsWorld, type, fixtureDef, scene);
		soundEnabled = false;
	}
	
	@Override
	public final void createBody(PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
        // The kinematic body comes from PhysicsFactory.b, and no PhysicsConnector is registered in
        // this method.
        this.body = PhysicsFactory.b(physicsWorld, this,
                BodyDef.BodyType.KinematicBody, fixtureDef);
		
	}

	@Override
	public final void onActivate() {
		addModifier(new org.andengine.c.a.i(
				new org.andengine.c.a.p(
						new org.andengine.c.a.l(1, getY(), getY()+20), 
						new org.andengine.c.a.l(1, getY()+20, getY()))));
	}

	@Override
	public final void onHit() {
		super.onHit();
		loseHealth();
		// The first frame gets 0 ms and the next four get 100 ms each. Only the last listener
		// callback does any work.
		long[] timing = { 0, 100, 100, 100, 100 };
		if(GameManager.getInstance().effectSound != null)
			GameManager.getInstance().effectSound.play();
		b(
				timing,
				new org.andengine.c.e.a_2.a_3() {

					@Override
					public void a() {
					}

					@Override
					public void b() {
					}

					@Override
					public void a(int pLastTileIndex) {
					}

					// hide and deactivate once the death animation has finished
					@Override
					public void c() {
						setVisible(false);
						deactivate();
					}
				});
	}

}

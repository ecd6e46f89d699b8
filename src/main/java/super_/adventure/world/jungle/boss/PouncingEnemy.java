/*
 * Keeps an enemy idle until onActivate sets activated2. After that, each live frame jumps it
 * toward the player and damps its fall. A jump fires when its Y is more than 128 under the
 * player's and below 400 while canJump holds, or whenever its Y is below 64 plus half its height,
 * but only while the player is alive. canJump is cleared by each jump and set again once the body
 * has dropped more than 50 from fallStartY. target2 is fetched from GameManager on the first live
 * frame.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import super_.adventure.world.jungle.player.PlayerEntity;
import super_.adventure.world.jungle.levelload.GameManager;

public abstract class PouncingEnemy extends BaseEnemy {
	boolean activated2;
	PlayerEntity target2;
	float fallStartY;
	float jumpSpeed = 3.5f;
	boolean canJump = true;

	public PouncingEnemy(float pX, float pY,
			org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
			PhysicsWorld physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 scene) {
		super(pX, pY, textureRegion, vertexBufferObjectManager, 1, physicsWorld, type,
				fixtureDef, scene);
	}
	
	@Override
	public final void createBody(PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
        // For a 64×64 sprite, w_3 = h_3 = 0.96, giving sides at ±0.576, a base at -0.288,
        // shoulders at 0 and a top point at 0.96.
        final float w_3 = getWidth() * 0.48f / 32f;
        final float h_3 = getHeight() * 0.48f / 32f;
        final float h_5 = -h_3 * 1.5f / 5;
        final float w_5 = -w_3 * 3 / 5;
        final float w_6 = w_3 * 3 / 5;
        final Vector2 [] v = {new Vector2( w_6, h_5 ), new Vector2( w_6, 0 ), new Vector2(0, h_3),
                                             new Vector2( w_5, 0 ), new Vector2( w_5, h_5 )};

        body = PhysicsFactory.createPolygonBody( physicsWorld, this, v, BodyDef.BodyType.StaticBody, fixtureDef );

        physicsWorld.registerPhysicsConnector( new PhysicsConnector(this, body));
    }

	@Override
	public final void onActivate() {
		activated2 = true;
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
	
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if(!dead){
			if (target2 == null) {
				target2 = GameManager.getInstance().levelScene.player;
			}

			if(activated2) {
				// falling: damp the fall and allow a new jump after dropping far enough
				if(body.getLinearVelocity().y < 0) {
					// Tile 1 (aM) marks a jump just launched. The first falling frame saves Y in
					// fallStartY and clears the mark.
					if(aM == 1) {
						fallStartY = getY();
						aM = 0;
					}
					// While falling, horizontal speed is cut to a tiny ±0.000001, with the sign
					// chosen by X(), and vertical speed is scaled by 0.9 on every frame.
					if(X())
						body.setLinearVelocity(0.000001f, body.getLinearVelocity().y*0.9f);
					else
						body.setLinearVelocity(-0.000001f, body.getLinearVelocity().y*0.9f);
					// Example: with fallStartY 400, jumping is allowed again once Y drops below
					// 350.
					if(fallStartY - getY() > 50) {
						canJump = true;
					}
				}
				// The low-Y clause does not check canJump, so it can launch again on any frame
				// while the player is alive.
				if(((getY() < (target2.getY()-128f) && getY() < 400 && canJump)
						|| getY() < 64+getHeight()/2) && !GameManager.getInstance().levelScene.player.dead) {
					// Horizontal speed grows with distance up to 250; a player 100 px away gives
					// 100*11/250 = 4.4, and 250 or more gives 11. The upward launch is always 21.
					double distance = Math.abs(target2.getX() - getX());
					if(distance > 250)
						distance = 250;
					float xVel = (float) ((distance*11) / 250);
					
					if (getX() < target2.getX()) {
						body.setLinearVelocity(xVel,
								21);
						aM = 1;
					} else {
						body.setLinearVelocity(-xVel,
								21);
						aM = 1;
					}
					canJump = false;
				}
			}
		}
	}

}

/*
 * Shared per-frame logic for physics enemies. The constructor stores state and asks the subclass
 * for a body through createBody. It tags that body with a SaveData and leaves it inactive. Each
 * a(float) first tries to activate the enemy, either by the range test against the camera or, for
 * triggered enemies, by player proximity, and then calls onActivate. While active, it either
 * speeds up a dead body's fall, freezes an enemy that is too far from the player, or keeps a live
 * walker moving at speed. It then calls updateBehavior and afterUpdate. knockBack, onHit and
 * loseHealth form the damage path that subclasses override, and deactivate and freezeBody end an
 * enemy.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import super_.adventure.world.jungle.menu.SaveData;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.scene.LevelScene;

public abstract class BaseEnemy extends org.andengine.c.e.a_2  {
	
	/**
	 * Holds z() from the end of each frame.
	 */
	private float lastX;
	
	private Random random;
	LevelScene levelScene;
	public Body body;
	private org.andengine.b.a.a_2 camera;

	private BodyType bodyType;
	public boolean activated;
	public boolean dead;
	public boolean stopped;
	public int health;
	public int variant;
	public boolean flipped;
	public boolean chasing;
	public int state;
	public static float gravity;
	/**
	 * Set by knockBack and consumed on the next dead frame, which reapplies the body position with
	 * the stored rotation exactly once.
	 */
	private boolean transformPending;
	float rotation;
	public boolean jumped;
	public boolean locked;
	private boolean frozen;
	public boolean triggered;
	public float triggerDistance;
	public boolean damageEnabled;
	public boolean soundEnabled;
	public float speed;
	/**
	 * Last nonzero horizontal velocity. It survives frames where the body stands still, so the
	 * blocked-movement check knows which way to reverse.
	 */
	private float lastVelocityX;
	/**
	 * A() from the previous frame. The jump check compares the current A() against it.
	 */
	private float lastY;

	
	public BaseEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, VertexBufferObjectManager vbo, int pHealth, 
			PhysicsWorld pW, BodyType bt, FixtureDef fd, org.andengine.b.a.a_2 camera) 
	{
		
		super(pX, pY, pTextureRegion, vbo);
		this.random = new Random();
		this.levelScene = GameManager.getInstance().levelScene;
		this.health = pHealth;
		
		this.camera = camera;
		this.bodyType = bt;
		this.activated = false;
		this.dead = false;
		this.stopped = false;
		this.variant = 0;
		this.flipped = false;
		this.chasing = false;
		this.state = 0;
		// gravity is static, so every enemy constructed resets it to -19 for all enemies.
		gravity = -19f;
		this.transformPending = false;
		this.rotation = org.andengine.g.f.a_2.b(180f);
		this.jumped = false;
		this.locked = false;
		this.frozen = false;
		this.triggered = false;
		triggerDistance = 704f;
		damageEnabled = true;
		soundEnabled = true;

		// createBody runs inside this super constructor, before any subclass constructor body or
		// field initializer, so subclass fields set there still hold their defaults while the body
		// is built.
		createBody(pW, fd);
		v();
 
		if (body != null)
		{
			body.setUserData(new SaveData("enemy", this));
			// Bodies start inactive and are only switched to the requested BodyType and enabled
			// when a(float) activates them.
			body.setActive(false);
			body.setFixedRotation(true);

		}
		
		lastY = A();
			
		
	}
	
	public void afterUpdate()
	{
			
	}
	
	@Override
	protected void a(float pSecondsElapsed) {
			
		
		super.a(pSecondsElapsed);
	
		// Activates while the camera centre is between 600 behind and triggerDistance (704 by default)
		// ahead. Enemies with triggered set instead wait until the player is within 128.
		if ( !triggered && !activated && ((z() - camera.m()) < triggerDistance && (z() - camera.m()) > -600f))
		{
			activated = true;
			body.setType(bodyType);
			body.setActive(true);
			onActivate();
			
		}
		else if(!dead && triggered && !activated && Math.abs(z() - GameManager.getInstance().levelScene.player.z()) < 128f )
		{
			activated = true;
			body.setType(bodyType);
			body.setActive(true);
			onActivate();
		}
		else if(activated)
		{

			if(stopped || dead)
			{
				if(dead)
				{
					if(transformPending)
					{
						body.setTransform(body.getPosition(), rotation);
						transformPending = false;
					}
					// Only a falling dead body is sped up, and compounding makes the fall
					// accelerate: a y velocity of -5 becomes -5.5, then -6.05.
					if(body.getLinearVelocity().y < 0)	
					{
						body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y * 1.1f);
					}
				}
			}
			else if(Math.abs(z() - GameManager.getInstance().levelScene.player.z()) > 1300f
					&& chasing)
			{
				// A chaser freezes when it is more than 1300 from the player on either side, and a
				// non-chaser when its z() is more than 1300 below the player's. freezeBody sets
				// dead, so later frames only take the dead branch.
				freezeBody();
			}
			else if(!chasing && z() - GameManager.getInstance().levelScene.player.z() < -1300f)
			{
				freezeBody();
			}
			else
			{
				
				if(speed != 0f && body.getLinearVelocity().x == 0f && lastVelocityX != 0f) // if THE ENEMY BLOCKED MOVEMENT
				{
					if(chasing)
					{

						if(!a(camera) && GameManager.getInstance().chaseSound != null)
						{
							GameManager.getInstance().chaseSound.e();
						}
					}
					// Reverses at full speed against the last direction. For example, speed 3.5
					// with lastVelocityX 2.1 gives -3.5 * 2.1 / 2.1 = -3.5.
					body.setLinearVelocity(-speed * lastVelocityX / Math.abs(lastVelocityX), body.getLinearVelocity().y);
				}

				if( body.getType() != BodyType.KinematicBody && body.getType() != BodyType.StaticBody)
				{
					// If A() grew by more than 2 since the last frame while the body was not
					// moving up and had not jumped, knockBack(-1) runs. Kinematic and static
					// bodies are exempt.
					if(A() > lastY + 2 && body.getLinearVelocity().y <= 0 && !jumped)
					{
						knockBack(-1);
					}
				}
				
				if(body.getLinearVelocity().x > 0)
				{
					d(true);

				}
				else
				{
					d(false);
				}


				// KEEP MOVING AT LEAST AT SPEED IN THE FACING DIRECTION
				
				if(!X() && body.getLinearVelocity().x > -speed)
				{
					// Only too-slow velocities are raised. With speed 3.5 and X() false, -1
					// becomes -3.5, while -5 is left as it is.
					body.setLinearVelocity(-speed, body.getLinearVelocity().y);
				}

				else if(X() && body.getLinearVelocity().x < speed)
				{
					body.setLinearVelocity(speed, body.getLinearVelocity().y);
				}
				
				
				// if enemy IS GOING DOWN THEN INCREASE gravity
				if(chasing && body.getLinearVelocity().y < 0)	
				{
					body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y * 1.1f);
				}
			}
			
			
			// Runs on every active frame, including dead, stopped and frozen ones.
			updateBehavior();
	
		}
		
		// Zero velocities are not stored, so a stop keeps the previous direction for the reversal
		// above.
		if(body != null && body.getLinearVelocity().x != 0f)
		{
			lastVelocityX = body.getLinearVelocity().x;

		}
		

		afterUpdate();
		
		// Updated after all checks, so the next frame compares against this frame's final A().
		lastY = A();
		lastX = z();
	}
	
	public void unstun()
	{

	}
	
	public abstract void updateBehavior();
	
	public abstract void createBody(PhysicsWorld pW, FixtureDef fd);
	public abstract void onActivate();

	public void addTimer(org.andengine.b.b.b.b timer) { a(timer); }
	public void addUpdater(org.andengine.b.b.c updater) { a(updater); }
	public void addModifier(org.andengine.c.a.h modifier) { a(modifier); }
	public void updateFacing(boolean right) { d(right); }
	
	public final void deactivate()
	{
		// fade out, then disable and hide the enemy
		body.setLinearVelocity(0,0);
		aF = false;
		aM = ac() - 1;

		// Only the first fixture's filter is read and edited, and that one Filter object is then
		// written to every fixture, so all of them end with the same bits.
		Filter f = body.getFixtureList().get(0).getFilterData();
		
		f.maskBits = 139;
		f.categoryBits = 512;
		for (int i = 0; i < body.getFixtureList().size; i++) 
		{

			body.getFixtureList().get(i).setFilterData(f);

		}

		// After 2 seconds a 1-second a_2 modifier is added. Its finish callback disables the body
		// and calls b(false) and c(true).
		a(new TimerHandler(2, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				a(new org.andengine.c.a.a_2(1f, new org.andengine.c.a.h.a_2() 
				{
					@Override
					public void a(Object pItem) {
				
					}

					@Override
					public void a(org.andengine.g.g.g pModifier, Object pItem) {

						body.setActive(false);
						BaseEnemy.this.b(false);
						BaseEnemy.this.c(true);

					}
				}));

			}}));
	}

	/**
	 * Ends the enemy at once, with no delay or filter change. dead is set so the update loop keeps
	 * to its dead branch from then on.
	 */
	private void freezeBody()
	{
		dead = true;
		body.setLinearVelocity(0, 0);
		aF = false;
		b(false);
		c(true);
		body.setActive(false);
	}
	
	/**
	 * With damageEnabled, a hit kills outright: a dynamic all-sensor body that no longer collides
	 * physically, an impulse of (4, 10) when direction <= 0 or (-4, 10) otherwise, and 100 points.
	 * Without damageEnabled it only calls onHit.
	 */
	public void knockBack(int direction)
	{
		if(damageEnabled)
		{
			if(!a(camera) && GameManager.getInstance().hitSound != null)
			{
				GameManager.getInstance().hitSound.e();
			}
			

			transformPending = true;
			// Zeroing this means a later loseHealth never adds to enemiesKilled.
			health = 0;
			dead = true;
			body.setActive(true);
			body.setType(BodyType.DynamicBody);

			body.setLinearVelocity(0,0);
			
			R();
			Q();
			aF = false;
			
			if(flipped)
				aM = ac() - 1;
			else
				aM = 0;
			
			for (int i = 0; i < body.getFixtureList().size; i++) 
			{
				body.getFixtureList().get(i).setSensor(true);
			}
	
			if(direction <= 0)
			{
				body.applyLinearImpulse(new Vector2(4,  10),  body.getWorldCenter(), true);
			}
			else if(direction > 0)
			{
				body.applyLinearImpulse(new Vector2(-4,  10),  body.getWorldCenter(), true);
			}
			GameManager.getInstance().levelScene.addScore(100);

		}
		else
		{
			onHit();
		}
		
	}
	/**
	 * Plays bounceSound only for variant 0 with both sound and damage enabled. Subclasses add
	 * health loss on top.
	 */
	public void onHit()
	{
		if(variant == 0 && soundEnabled && damageEnabled && GameManager.getInstance().bounceSound != null)
		{
			GameManager.getInstance().bounceSound.e();
		}
	}
	
    /**
     * Counts a kill only on the step from positive to zero. Health 1 drops to 0, increments
     * enemiesKilled and sets dead; later calls with health 0 change nothing.
     */
    public final void loseHealth() 
    { 
		if(health > 0)
		 {
			health -= 1;
			
			if(health <= 0)
			{
				levelScene.enemiesKilled++;
    			dead = true;
			}
		}
    }
}

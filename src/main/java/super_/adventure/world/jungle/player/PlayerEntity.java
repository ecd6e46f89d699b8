/*
 * Abstract player base that ties an entity to a Box2D body. The constructor builds a dynamic body
 * with a torso fixture, a foot sensor and a separate line body. It then hands physicsWorld.a a
 * connector whose a_ override applies falling speed, damping, horizontal speed and camera moves.
 * move, stop and jump only set flags or velocities that the connector reads. powerUp and powerDown
 * rebuild the torso and run playTransform, which zeroes runSpeed and locks actions until its
 * listener restores them. The package's step classes drive warps, falls, respawns and the level
 * end through the public flags, and the invincibility methods swap the scene's music.
 */
package super_.adventure.world.jungle.player;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.b.b;
import super_.adventure.world.jungle.levelload.GameManager;

/**
 * 角色基类
 */
public abstract class PlayerEntity extends org.andengine.c.e.a_2
{
	/**
	 * bouncePending, moving, health, airJumps and the other public flags are read and written by the step
	 * classes of this package, as well as by this class.
	 */
	public boolean bouncePending = false;
	public boolean moving = false;
	private boolean facingRight = true;
	private boolean boosted = false;
	private boolean groundContact = false;

	public boolean actionLocked = false;

	public int airJumps = 0;
	public long airTime = 0;
	public int health = 0;
	public boolean busy = false;
	public boolean invincible = false;
	public boolean stunned = false;
	public boolean onGround = false;
	public boolean respawning = false;
	public boolean dead = false;
	public boolean finished = false;
	public int scoreMultiplier = 0;

	/**
	 * Sliding speeds: slowSpeed applies while airJumps > 0 and fastSpeed while airJumps is 0.
	 * Unlike runSpeed, neither changes during a transform.
	 */
	private int slowSpeed = 5;
	private int fastSpeed = 8;
	/**
	 * 11 is the normal value. getSpeedMode reports 1 for it, resetSpeed restores it, and any other
	 * value makes animateMovement choose the slowDelay tables unless hitRecovering is set. During
	 * a transform it is 0.
	 */
	public int runSpeed = 11;
	/**
	 * powerUp sets 1 or 2 and powerDown sets 0. Level 2 selects the aM values 11, 20 and 33 and
	 * the range 28 to 31, where other levels use 0, 9, 32 and 24 to 27.
	 */
	public int powerLevel = 0;
	public boolean shielded = false;
	/**
	 * With a state above 0, the constructor applies enterScale through g(). Otherwise it applies
	 * idleScale and activeScale through e() and f(). The transform sequences move between these
	 * values.
	 */
	private float idleScale = 0.69f;
	private float activeScale = 0.69f;
	private float enterScale = 0.9f;
	public boolean sliding = false;

	public boolean transitioning = false;
	public boolean suspended = false;
	/**
	 * Set only by playTransform's shrink-while-sliding path. animateMovement's slide branch clears
	 * it after it restarts the slide range.
	 */
	private boolean aimingDown = false;

	float speedFactor = 1;

	/**
	 * Run tables hold a leading 0 and then eight delays. Jump tables hold twelve 0s and then eight
	 * delays. The arrays copy the delay values when the object is created, so changing
	 * normalDelay, slowDelay or fastDelay later does not change them.
	 */
	long normalDelay = 60;
	long[] BIG_RUN_LEFT = new long[] { 0, normalDelay, normalDelay, normalDelay, normalDelay, normalDelay, normalDelay, normalDelay, normalDelay };
	long[] BIG_JUMP_LEFT = new long[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, normalDelay, normalDelay, normalDelay, normalDelay, normalDelay, normalDelay, normalDelay, normalDelay };

	long slowDelay = 30;
	long[] SMALL_RUN_LEFT = new long[] { 0, slowDelay, slowDelay, slowDelay, slowDelay, slowDelay, slowDelay, slowDelay, slowDelay };
	long[] SMALL_JUMP_LEFT = new long[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, slowDelay, slowDelay, slowDelay, slowDelay, slowDelay, slowDelay, slowDelay, slowDelay };

	long fastDelay = 100;
	long[] BIG_SKID_LEFT = new long[] { 0, fastDelay, fastDelay, fastDelay, fastDelay, fastDelay, fastDelay, fastDelay, fastDelay };
	long[] BIG_SKID_JUMP_LEFT = new long[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, fastDelay, fastDelay, fastDelay, fastDelay, fastDelay, fastDelay, fastDelay, fastDelay };
	/**
	 * While set, animateMovement uses the BIG tables even when runSpeed is not 11.
	 */
	public boolean hitRecovering = false;

	// Movement and physics changes
	public int jumpSpeed = 20;
	public int levelEndReached = 17;
	/**
	 * When groundContact is set, jump() copies this value into jumpSpeed, and jumpSpeed keeps that
	 * value for later jumps.
	 */
	int fastFallSpeed = 40;
	public float landingY = 0;
	public boolean jumpLatched = false;
	public boolean wasGrounded = false;
	private Vector2 savedVelocity = new Vector2();
	/**
	 * Set by a transform listener when it freezes the body as kinematic and cleared when it makes
	 * the body dynamic again. savedVelocity holds the velocity from the moment of freezing.
	 */
	public boolean kinematicMode = false;

	// physics world
	public org.andengine.d.a.a.e physicsWorld;

	/**
	 * The torso built in rebuildBodyFixture gets these filter bits. The first torso uses the
	 * filter of the FixtureDef passed to the constructor.
	 */
	private short maskBits;
	private short categoryBits;

	/**
	 * 玩家矩形
	 */
	public b bodyRect;
	/**
	 * 镜头,玩家移动时镜头跟着动
	 */
	public org.andengine.b.a.a_2 camera;

	/*
	 * Important physics objects
	 */
	Fixture bodyFixture;
	public Body body;
	public org.andengine.d.a.a.b connector;

	/**
	 * Moved by the connector and syncLineToCamera to camera.b() / 32, always keeping its own y.
	 */
	private Body lineBody;

	/**
	 * state becomes powerLevel and also sets the torso top. health is set to 2 only at the end.
	 */
	public PlayerEntity(float pX, float pY, org.andengine.opengl.d.e vbo, final org.andengine.b.a.a_2 cam, org.andengine.d.a.a.e physicsWorld, FixtureDef playerFixture, FixtureDef lineFixture, FixtureDef sensorFixture, int state)
	{
		super(pX, pY, GameManager.getInstance().playerTextureRegion, vbo);

		this.physicsWorld = physicsWorld;

		this.maskBits = 1995;
		this.categoryBits = 0x0002;

		this.powerLevel = state;

		// figure out what image state we are in ( big or small ) and set the
		// rest of the class data accordingly
		this.J();
		if (state > 0)
		{
			this.g(enterScale);
		} else
		{
			this.e(idleScale);
			this.f(activeScale);
		}

		this.bodyRect = new b(this.B() / 2, (this.D() / 2) - 10, this.B() * 0.5f, this.D() * 0.7f, vbo);

		this.bodyRect.h(0.0f);
		this.c(bodyRect);

		this.camera = cam;

		float armHeight = state > 0 ? 0.56f : 0.0f;

		// setup the bridges to the physics engine
		float hw = this.B() * 0.60f / 32.0f;
		float hh = this.D() * 0.45f / 32.0f;

		float groundY = -hh * 4.9f / 5;
		float armY = hh * armHeight + 0.0f;
		float bodyLeftLimit = -hw * 1.7f / 5;
		float bodyRightLimit = hw * 1.7f / 5;

		// The vertices run right-bottom, right-top, left-top, left-bottom, which is
		// counterclockwise in Box2D's y-up space.
		Vector2[] vertices = new Vector2[] { new Vector2(bodyRightLimit, groundY), new Vector2(bodyRightLimit, armY), new Vector2(bodyLeftLimit, armY), new Vector2(bodyLeftLimit, groundY) };

		// fixture/shape
		Body physicsPlayer = org.andengine.d.a.a.d.a(physicsWorld, this, vertices, BodyDef.BodyType.DynamicBody, playerFixture);

		// bodyFixture keeps the torso so that rebuildBodyFixture can destroy and replace it. The
		// foot sensor added below is left untouched.
		this.bodyFixture = physicsPlayer.getFixtureList().get(0);
		this.body = physicsPlayer;

		// rebuildBodyFixture tags its replacement torso "playerBody" again, so the tag survives a
		// transform.
		this.body.setUserData("player");
		this.body.setFixedRotation(true);
		this.body.getFixtureList().get(0).setUserData("playerBody");

		// A bullet mode to resolve fast moving collisions
		this.body.setBullet(true);

		PolygonShape sensorShape = new PolygonShape();
		// The box has half-sizes 0.606 by 0.3125 and its center is 1.36 below the body origin, so
		// it spans y from −1.6725 to −1.0475.
		sensorShape.setAsBox(0.606f, 0.3125f, new Vector2(0, -1.36f), 0);
		sensorFixture.shape = sensorShape;
		this.body.createFixture(sensorFixture).setUserData("foot");
		sensorShape.dispose();

		// line for camera
		this.lineBody = org.andengine.d.a.a.d.a(physicsWorld, 0.0f, 0.0f, 0.0f, 2000.0f, lineFixture);

		this.lineBody.setUserData("line");

		this.connector = new org.andengine.d.a.a.b(this, this.body, true, false)
		{
			@Override
			public final void a_(float p)
			{
				super.a_(p);
				cam.a_(0.10f);
				// validate if out of scene
				if (!suspended && !respawning && PlayerEntity.this.A() <= 0 - (PlayerEntity.this.D() / 2))
				{
					// onFallOut runs only while neither suspended nor respawning is set. Because
					// warpTo sets suspended, a warp in progress cannot trigger it.
					PlayerEntity.this.onFallOut();
				}

				// falling: no damping and extra downward speed
				if (body.getLinearVelocity().y < 0 && body.isActive() && body.getType() == BodyDef.BodyType.DynamicBody)
				{
					body.setLinearDamping(0);

					if (!sliding)
					{
						// Each call during a fall subtracts another 1.5 from y on top of gravity.
						// A sliding body is skipped.
						body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y - 1.5f);
					}

				} else if (!actionLocked)
				{
					// Damping 3 applies when the body is rising or still. While actionLocked is
					// set, damping keeps its last value.
					body.setLinearDamping(3);
				}

				// only talk to the physics body if moving
				if (moving && health > 0)
				{

					// A boost adds 4 to every speed. For example, runSpeed 11 becomes 15 and the
					// grounded slide speed 8 becomes 12.
					int speedBonus = boosted ? 4 : 0;

					// An inactive body or a body that is not dynamic gets no horizontal speed.
					// This includes the kinematic body during warps and frozen transforms.
					if (!body.isActive())
					{
						return;
					}
					if (body.getType() != BodyDef.BodyType.DynamicBody)
					{
						return;
					}

					// Moving left uses the same speeds negated and never moves the camera. Only
					// the right branch can move the camera.
					if (!facingRight)
					{

						if (sliding)
						{
							if (airJumps > 0)
							{
								body.setLinearVelocity(new Vector2(-(speedBonus + slowSpeed), body.getLinearVelocity().y));
							} else
							{
								body.setLinearVelocity(new Vector2(-(speedBonus + fastSpeed), body.getLinearVelocity().y));
							}
						} else
						{
							body.setLinearVelocity(new Vector2(-(speedBonus + runSpeed), body.getLinearVelocity().y));
						}

						PlayerEntity.this.d(true);

					} else
					{

						if (sliding)
						{
							if (airJumps > 0)
							{
								body.setLinearVelocity(new Vector2(speedBonus + slowSpeed, body.getLinearVelocity().y));
							} else
							{
								body.setLinearVelocity(new Vector2(speedBonus + fastSpeed, body.getLinearVelocity().y));
							}
						} else
						{
							body.setLinearVelocity(new Vector2(speedBonus + runSpeed, body.getLinearVelocity().y));
						}

						// The camera moves only while z() is past 600, cam.b() is behind z() −
						// 600, and z() is short of cam.c() − 600. Example: z() 1000 with cam.b()
						// 300 passes 400 to cam.a and moves the line body to 12.5.
						float shiftDistance = cam.c() - 600;

						// Check when to move camera and start moving it
						if (PlayerEntity.this.z() > 600 && cam.b() < PlayerEntity.this.z() - 600 && PlayerEntity.this.z() < shiftDistance)
						{
							cam.a(PlayerEntity.this.z() - 600, cam.c(), cam.d());
							lineBody.setTransform(new Vector2(cam.b() / 32, lineBody.getWorldCenter().y), 0);

						}

						PlayerEntity.this.d(false);

					}

				}

			}
		};

		physicsWorld.a(connector);

		cam.p = this;

		// The connector, stop and jump act only while health is above 0.
		this.health = 2;

	}

	public final void syncLineToCamera()
	{
		// This is the same move the connector makes after shifting the camera. PitStep and
		// RespawnAction call it after their own camera.a call so that the line body matches.
		lineBody.setTransform(new Vector2(camera.b() / 32, lineBody.getWorldCenter().y), 0);
	}

	public final int getSpeedMode()
	{
		// Any value other than 11 reports 2, including 0 while a transform runs.
		return runSpeed == 11 ? 1 : 2;
	}

	public final void resetSpeed()
	{
		// runSpeed 0 means a transform is in progress. Its finish callback restores the saved one, so
		// the value is left untouched here.
		if (runSpeed != 0)
		{
			runSpeed = 11;
		}

		// animateMovement is re-run only while aF is set. With runSpeed back at 11 it then picks
		// the BIG tables.
		if (aF)
		{
			animateMovement();
		}

	}

	/**
	 * 升级动画
	 * 
	 * @param type
	 */
	public final void powerUp(int type)
	{
		// 状态切换音效
		if (GameManager.getInstance().powerUpSound != null)
		{
			GameManager.getInstance().powerUpSound.e();
		}

		// Type 1 goes through rebuildBodyFixture(false), which plays transform 0. Type 2 plays
		// transform 2 without rebuilding the torso. powerLevel is written after the call, so
		// playTransform(2) still sees the old level when it sets flashCount. Any other type only
		// plays the sound.
		if (type == 1)
		{
			rebuildBodyFixture(false);
			powerLevel = 1;
		} else if (type == 2)
		{
			playTransform(2);
			powerLevel = 2;
		}

	}

	/**
	 * 移到 sprite 处,然后传送到另一处
	 * 
	 * @param sprite
	 * @param x
	 * @param leftLimit
	 * @param rightLimit
	 */
	public final void warpTo(org.andengine.c.e.e sprite, float x, float leftLimit, float rightLimit)
	{

		// stopInvincibility runs first, so the scene's music is back on the pre-invincibility
		// track before the warp sound plays.
		stopInvincibility();
		busy = true;

		if (GameManager.getInstance().warpSound != null)
		{
			GameManager.getInstance().warpSound.e();
		}

		this.transitioning = true;
		this.suspended = true;

		// A kinematic body is ignored by gravity and by the connector's speed code until
		// RespawnStepCallback makes it dynamic again.
		this.body.setType(BodyDef.BodyType.KinematicBody);
		this.stop();

		float worldX = 0;
		float worldY = 0;

		// Example: with a sprite at (1000, 300), D() of 64 and powerLevel 0, worldX is 971 and
		// worldY is 300 − 32 + 37 = 305.
		if (powerLevel <= 0)
		{
			worldX = sprite.z() - 29;
			worldY = sprite.A() - (this.D() / 2) + 37;
		} else
		{
			worldX = sprite.z() - 31;
			worldY = sprite.A() - (this.D() / 2) + 16;
		}

		// The same values go to c() and b(), so the body and the entity agree before the modifier
		// starts.
		this.body.setTransform(worldX / 32, worldY / 32, 0);
		this.c(worldY);
		this.b(worldX);

		this.d(false);

		// Example: when A() is 5 above sprite.A(), distance is 900 − (−5) = 905.
		float distance = 900 - (sprite.A() - this.A());

		this.a(new org.andengine.c.a.l(2.0f, this.A(), distance, new RespawnStep(this, x, leftLimit, rightLimit)));

	}

	/**
	 * 大变小,小变大
	 * 
	 * @param small true 时变小
	 */
	private void rebuildBodyFixture(boolean small)
	{

		// The old torso is destroyed first. The new one is built from B() and D() read after
		// playTransform has started, using the constructor's formulas.
		body.destroyFixture(this.bodyFixture);

		// Regular torso
		float armHeight = 0;
		if (small)
		{
			playTransform(1);
			armHeight = 0.0f;
		} else
		{
			armHeight = 0.56f;
			playTransform(0);
		}

		// setup the bridges to the physics engine
		float hw = this.B() * 0.60f / 32.0f;
		float hh = this.D() * 0.45f / 32.0f;

		float groundY = -hh * 4.9f / 5;
		float armY = hh * armHeight + 0.0f;
		float bodyLeftLimit = -hw * 1.7f / 5;
		float bodyRightLimit = hw * 1.7f / 5;

		Vector2[] vertices = new Vector2[] { new Vector2(bodyRightLimit, groundY), new Vector2(bodyRightLimit, armY), new Vector2(bodyLeftLimit, armY), new Vector2(bodyLeftLimit, groundY) };

		PolygonShape playerTorso = new PolygonShape();
		playerTorso.set(vertices);

		// Friction 1 and restitution 0 are fixed here, so they may differ from the FixtureDef the
		// constructor received.
		FixtureDef playerFixture = new FixtureDef();
		playerFixture.shape = playerTorso;
		playerFixture.filter.categoryBits = this.categoryBits;
		playerFixture.filter.maskBits = this.maskBits;
		playerFixture.isSensor = false;
		playerFixture.friction = 1.0f;
		playerFixture.restitution = 0.0f;

		this.bodyFixture = this.body.createFixture(playerFixture);
		this.bodyFixture.setUserData("playerBody");

		// free submitted fixture memory
		playerTorso.dispose();

	}

	/**
	 * 变身动画
	 * 
	 * @param num
	 */
	private void playTransform(int num)
	{
		// actionLocked stays set until the finish callback. Meanwhile animateMovement plays no run
		// or jump frames and the connector does not reset damping.
		actionLocked = true;
		// busy is cleared by the handler at the end of this method, separately from the listeners
		// that clear actionLocked.
		busy = true;
		if (num == 0)
		{
			a(new org.andengine.c.a.i(new p(new o(enterScale, idleScale, enterScale, activeScale), new o(idleScale, enterScale, activeScale, enterScale)), 3, new org.andengine.c.a.h.a_2()
			{
				// This captures runSpeed at the time playTransform is called, before it is set to
				// 0. A transform still running has set it to 0 already, so 11 is saved then.
				int savedRunSpeed = runSpeed != 0 ? runSpeed : 11;

				@Override
				public final void a(org.andengine.g.g.g iModifier, Object pItem)
				{

					if (kinematicMode)
					{
						// Only the saved y comes back. x is 0 until the connector sets it again
						// while moving is set.
						body.setLinearVelocity(0, savedVelocity.y);
						body.setType(BodyDef.BodyType.DynamicBody);
						kinematicMode = false;
					}

					runSpeed = savedRunSpeed;

					actionLocked = false;
					if (aM != 9 && aM != 20 && moving)
					{
						animateMovement();
					}

				}

				@Override
				public final void a(Object pItem)
				{
					runSpeed = 0;

					// While aM is 9 or 20, the values that jump and showJumpFrame set, the body is
					// made kinematic with zero velocity, so it holds its place until the listener
					// restores it.
					if (aM == 9 || aM == 20)
					{
						kinematicMode = true;
						savedVelocity = new Vector2(body.getLinearVelocity());
						body.setType(BodyDef.BodyType.KinematicBody);
						body.setLinearVelocity(0, 0);
					} else
					{
						PlayerEntity.this.d(aM);
					}

				}

			}));
		} else if (num == 1)
		{
			// When shrinking while sliding on the ground, the animation is skipped. The small
			// scale is applied at once; aimingDown makes animateMovement restart the slide frames.
			if (!sliding || airJumps > 0)
			{
				a(new org.andengine.c.a.i(new p(new o(idleScale, enterScale, activeScale, enterScale), new o(enterScale, idleScale, enterScale, activeScale)), 3, new org.andengine.c.a.h.a_2()
				{
					int savedRunSpeed = runSpeed != 0 ? runSpeed : 11;

					@Override
					public final void a(org.andengine.g.g.g iModifier, Object pItem)
					{

						if (kinematicMode)
						{
							body.setLinearVelocity(0, savedVelocity.y);
							body.setType(BodyDef.BodyType.DynamicBody);
							kinematicMode = false;
						}

						runSpeed = savedRunSpeed;
						actionLocked = false;
						if (aM != 9 && aM != 20 && moving)
						{
							animateMovement();
						}
					}

					@Override
					public final void a(Object pItem)
					{
						runSpeed = 0;

						// Taking aM modulo 11 maps level-2 values down. For example, 20 becomes 9
						// and 11 becomes 0, while values under 11 stay as they are.
						aM = aM % 11;

						if (aM == 9 || aM == 20)
						{
							kinematicMode = true;
							savedVelocity = new Vector2(body.getLinearVelocity());
							body.setType(BodyDef.BodyType.KinematicBody);
							body.setLinearVelocity(0, 0);
						} else
						{
							PlayerEntity.this.d(aM);
						}

					}

				}));
			} else
			{
				e(idleScale);
				f(activeScale);

				aimingDown = true;
				animateMovement();

				// No listener runs on this path, so actionLocked is cleared at once. busy still
				// waits for the handler below.
				actionLocked = false;

			}

		} else if (num == 2)
		{

			// Each swap flips aM between a value and its level-2 counterpart. An odd count ends on
			// the other value and an even count ends where it began. For example, 5 swaps from 0
			// end on 11.
			int flashCount = powerLevel == 2 ? 4 : 5;

			a(new org.andengine.c.a.i(new org.andengine.c.a.c(0.1f, new org.andengine.c.a.h.a_2()
			{
				@Override
				public final void a(org.andengine.g.g.g iModifier, Object pItem)
				{
				}

				@Override
				public final void a(Object pItem)
				{
					// Adding 11 modulo 22 swaps 0 with 11 and 9 with 20.
					aM = (aM + 11) % 22;

				}
			}), flashCount, new org.andengine.c.a.h.a_2()
			{
				int savedRunSpeed = runSpeed != 0 ? runSpeed : 11;

				@Override
				public final void a(org.andengine.g.g.g iModifier, Object pItem)
				{
					if (kinematicMode)
					{
						body.setLinearVelocity(0, savedVelocity.y);
						body.setType(BodyDef.BodyType.DynamicBody);
						kinematicMode = false;
					}

					runSpeed = savedRunSpeed;
					actionLocked = false;
					if (aM != 9 && aM != 20 && moving)
					{
						animateMovement();
					}

				}

				@Override
				public final void a(Object pItem)
				{
					runSpeed = 0;

					if (aM == 9 || aM == 20)

					{
						kinematicMode = true;
						savedVelocity = new Vector2(body.getLinearVelocity());
						body.setType(BodyDef.BodyType.KinematicBody);
						body.setLinearVelocity(0, 0);
					} else
					{
						PlayerEntity.this.d(aM);
					}
				}
			}));

		}

		// release busy after one second
		a(new org.andengine.b.b.b.b(1.0f, new org.andengine.b.b.b.a_2()
		{
			@Override
			public final void a(org.andengine.b.b.b.b pTimerHandler)
			{

				busy = false;
				// The handler unregisters itself, so busy is cleared once for each playTransform
				// call.
				unregisterUpdateHandler(pTimerHandler);
			}
		}));

	}

	public final void move(boolean right)
	{

		// Only flags are set here. The connector applies the speed on its next pass while health
		// is above 0.
		facingRight = right;
		moving = true;

	}

	public final void stop()
	{
		// At health 0 or below nothing changes. On the ground, d() gets the idle pair that
		// showIdleFrame uses. x velocity is zeroed either way, and y is kept.
		if (health > 0)
		{
			moving = false;
			if (this.onGround)
			{
				if (powerLevel == 2)
				{
					PlayerEntity.this.d(11);
				} else
				{
					PlayerEntity.this.d(0);
				}
			}

			body.setLinearVelocity(new Vector2(0, body.getLinearVelocity().y));

		}
	}

	// Animates our movement
	public final void animateMovement()
	{
		// With jumps left, a timed table is chosen: the jump set for powerLevel 2, the run set
		// otherwise. The 30 ms tables apply when runSpeed is not 11 and the player is not recovering
		// from a hit.
		if (this.airJumps > 0 && this.health > 0 && !this.actionLocked)
		{
			if (this.powerLevel == 2)
			{
				if (sliding)
				{
					a(BIG_SKID_JUMP_LEFT, null);
				} else if (runSpeed != 11 && !hitRecovering)
				{
					a(SMALL_JUMP_LEFT, null);
				} else
				{
					a(BIG_JUMP_LEFT, null);
				}
			} else
			{
				if (sliding)
				{
					a(BIG_SKID_LEFT, null);
				} else if (runSpeed != 11 && !hitRecovering)
				{
					a(SMALL_RUN_LEFT, null);
				} else
				{
					a(BIG_RUN_LEFT, null);
				}
			}

		} else
		{
			// With no jumps left, while locked, or at health 0, only sliding does anything. It
			// starts the slide range when aF is clear or when aimingDown was set by the
			// shrink-while-sliding path.
			if (this.sliding)
			{
				if (this.powerLevel == 2)
				{
					long[] BIG_SKID_JUMP_LEFT2 = new long[] { 120, 120, 120, 120 };

					if (!aF || aimingDown)
					{
						a(BIG_SKID_JUMP_LEFT2, 28, 31, false);
						aimingDown = false;
					}
				} else
				{
					long[] BIG_SKID_JUMP_LEFT2 = new long[] { 120, 120, 120, 120 };

					if (!aF || aimingDown)
					{
						a(BIG_SKID_JUMP_LEFT2, 24, 27, false);
						aimingDown = false;
					}
				}
			}
		}

	}

	public final void animateSlide()
	{
		// These are the same ranges as animateMovement's slide branch, with true as the last
		// argument and no aimingDown override. When not sliding, a dynamic body gets the jump
		// values 20 or 9.
		if (this.sliding)
		{
			if (this.powerLevel == 2)
			{
				long[] sliding_JUMP = new long[] { 120, 120, 120, 120 };
				if (!aF)
				{
					a(sliding_JUMP, 28, 31, true);
				}
			} else
			{
				long[] sliding_JUMP = new long[] { 120, 120, 120, 120 };
				if (!aF)
				{
					a(sliding_JUMP, 24, 27, true);
				}
			}
		} else
		{
			if (body.getType() == BodyDef.BodyType.DynamicBody)
			{
				if (powerLevel == 2)
				{
					aM = 20;
				} else
				{
					aM = 9;
				}
			}
		}

	}

	public final void jump()
	{
		// Refused at health 0 or below and while invincible. airTime counts calls until resetJump
		// zeroes it. airJumps is not changed here.
		if (this.health > 0 && !this.invincible)
		{
			airTime++;
			this.jumpLatched = false;

			if (this.groundContact)
			{
				this.jumpSpeed = fastFallSpeed;
			}

			// Only y changes: 20 normally, or 40 after groundContact has switched jumpSpeed.
			this.body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, jumpSpeed));

			if (powerLevel == 2)
			{
				PlayerEntity.this.d(20);
			} else
			{
				PlayerEntity.this.d(9);
			}

		}

	}

	public final void showLandingFrame()
	{
		// With no jumps left, aM keeps its current value.
		if (airJumps > 0)
		{
			if (powerLevel == 2)
			{
				aM = 33;
			} else
			{
				aM = 32;
			}
		}

	}

	// reset jump
	public final void resetJump()
	{
		// FallStepCallback, PitStepCallback and RespawnAction set airJumps to 1 directly instead
		// of calling this, so airTime is not reset there.
		airJumps = 1;
		airTime = 0;
	}

	public final void clearJumps()
	{
		airJumps = 0;
		if (airJumps < 0)
		{
			airJumps = 0;
		}
	}

	public final void showIdleFrame()
	{

		if (powerLevel == 2)
		{
			aM = 11;
		} else
		{
			aM = 0;
		}

	}

	public final void showJumpFrame()
	{

		// A body that is not dynamic, as during warps and frozen transforms, keeps aM unchanged in
		// both branches.
		if (!sliding)
		{
			if (body.getType() == BodyDef.BodyType.DynamicBody)
			{

				if (powerLevel == 2)
				{
					aM = 20;
				} else
				{
					aM = 9;
				}
			}
		} else
		{
			// just slide
			if (body.getType() == BodyDef.BodyType.DynamicBody)
			{
				this.animateSlide();
			}
		}

	}

	public abstract void onFallOut();

	/**
	 * 变小
	 * 
	 * @return 1 表示已变小, 0 表示本来就是小的
	 */
	public final int powerDown()
	{
		// powerLevel drops straight to 0 from any level above 0 before rebuildBodyFixture(true)
		// runs, so playTransform(1) already sees the small level.
		if (this.powerLevel > 0)
		{
			// 状态切换音效
			if (GameManager.getInstance().powerDownSound != null)
			{
				GameManager.getInstance().powerDownSound.e();
			}

			powerLevel = 0;
			rebuildBodyFixture(true);

			return 1;
		} else
		{
			return 0;
		}

	}

	public final void blink()
	{

		// busy is held through 8 rounds of two 0.1 steps and cleared by the two-argument callback.
		this.busy = true;

		a(new org.andengine.c.a.i(new p(new org.andengine.c.a.a_2(0.1f, 1, 0), new org.andengine.c.a.a_2(0.1f, 0, 1)), 8, new org.andengine.c.a.h.a_2()
		{

			@Override
			public final void a(org.andengine.g.g.g iModifier, Object pItem)
			{
				busy = false;
			}

			@Override
			public final void a(Object pItem)
			{
			}
		}));

	}

	/**
	 * Written by startInvincibility and read by stopInvincibility and SceneStep to restore the
	 * scene's music.
	 */
	org.andengine.a.b.a_2 musicBeforeInvincibility;

	/**
	 * 切换音乐并闪烁颜色
	 */
	public final void startInvincibility()
	{

		// Saved so that stopInvincibility or SceneStep can put the level music back. While already
		// invincible, musicHandle is the invincibility track, so the saved level music is kept.
		if (!this.invincible)
		{
			this.musicBeforeInvincibility = GameManager.getInstance().levelScene.musicHandle;
		}

		if (GameManager.getInstance().levelScene.musicHandle != null)
		{
			GameManager.getInstance().levelScene.musicHandle.f();
		}

		GameManager.getInstance().levelScene.musicHandle = GameManager.getInstance().invincibleMusic;

		if (GameManager.getInstance().levelScene.musicHandle != null)
		{
			// k() is called on invincibleMusic directly, which musicHandle now refers to.
			GameManager.getInstance().invincibleMusic.k();
		}
		this.busy = true;
		// invincible blocks jump() until it is cleared.
		this.invincible = true;

		SceneStep action = new SceneStep(this);
		// The sequence runs 50 rounds. SceneStep's two-argument callback ends invincibility,
		// unless stopInvincibility has already done so.
		a(new org.andengine.c.a.i(new p(new org.andengine.c.a.b(L(), org.andengine.g.a.c.a_2.h), new org.andengine.c.a.b(org.andengine.g.a.c.a_2.h, L())), 50, action));
	}

	/**
	 * 恢复原来的音乐
	 */
	public final void stopInvincibility()
	{

		// Does nothing unless invincible is set, so a second call, or a call after SceneStep finished,
		// restores nothing twice.
		if (this.invincible)
		{
			if (GameManager.getInstance().invincibleMusic != null)
			{
				GameManager.getInstance().invincibleMusic.f();
			}
			this.invincible = false;
			busy = false;

			// Unlike SceneStep, this calls k() on the restored track at once instead of after a
			// 0.6 handler.
			GameManager.getInstance().levelScene.musicHandle = musicBeforeInvincibility;
			if (GameManager.getInstance().levelScene.musicHandle != null)
			{
				GameManager.getInstance().levelScene.musicHandle.k();
			}
		}
	}

	/**
	 * Set by FallStepCallback and RespawnStepCallback before they switch the scene's music.
	 * RespawnAction reads it to switch back.
	 */
	private org.andengine.a.b.a_2 savedMusic;

	final org.andengine.a.b.a_2 getSavedMusic()
	{
		return savedMusic;
	}

	final void setSavedMusic(org.andengine.a.b.a_2 music)
	{
		savedMusic = music;
	}

}

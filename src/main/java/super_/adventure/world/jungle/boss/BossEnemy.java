/*
 * Sets up and runs a boss enemy with several variants. The constructor scales the sprite and
 * builds a four-vertex body that starts static and inactive. onActivate wakes the body, switches
 * to the boss music and installs the movement and attack loop for the variant. onHit takes health
 * away until it reaches zero, then plays death frames that end in onDefeat. The constructor, the
 * timers and updaters added in onActivate, and onHit share state through body, health,
 * frameDurations, facing, recoiling and the GameManager sounds and flags. onActivate has to run
 * before hits count, because that is where each variant's health is assigned.
 */
package super_.adventure.world.jungle.boss;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import org.andengine.extension.physics.box2d.PhysicsWorld;

import super_.adventure.world.jungle.player.PlayerEntity;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.menu.SaveData;
import super_.adventure.world.jungle.scene.LevelScene;

/**
 * bossNumber chooses the scale, the physics hull and the attack pattern.
 * Subclasses supply attack and onDefeat.
 */
public abstract class BossEnemy extends BaseEnemy {

	/**
	 * Death-frame durations, chosen per variant group in onHit and passed to b(...) there.
	 */
	private long[] pendingDurations;
	/**
	 * Per-variant frame durations set in onActivate; the variant 3 and 4 updaters replay them
	 * whenever the boss is grounded and idle.
	 */
	long[] frameDurations;
	Random random = new Random();
	/**
	 * Either 1 or -1, set from which side the player is on; it is multiplied into the horizontal
	 * jump velocity.
	 */
	int facing = 1;
	/**
	 * True from the crouch until the launch 0.5f later; while true, the grounded branch of the
	 * jump updaters does nothing.
	 */
	boolean recoiling = false;
	private LevelScene stage;
	private PlayerEntity player;
	private int bossNumber;
	private boolean canFlash;
	/**
	 * Neither field is set true or read in this class; both jump variants clear inAttack and set
	 * attackPhase to 4 when the boss leaves the ground or starts a jump.
	 */
	boolean inAttack;
	int attackPhase;

	public BossEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld,
			BodyDef.BodyType bos, FixtureDef f, org.andengine.b.a.a_2 pScene, int bossNumber,
			PlayerEntity player, LevelScene stage) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, 5, pPhysicsWorld, bos, f, pScene);
		this.stage = stage;
		this.player = player;
		this.bossNumber = bossNumber;
		canFlash = true;

		// Variants 2 and 4 are drawn larger and 7 and 8 smaller; other numbers keep the texture
		// size.
		if (bossNumber == 2 || bossNumber == 4) {
			setScale(1.2f);
		} else if (bossNumber == 7 || bossNumber == 8){
			setScale(0.8f);
		}

		// half extents in physics units (32 pixels per meter)
		float vx = getWidth() / 2 / 32.0F;
		float vy = getHeight() / 2 / 32.0F;
		// Example: a 128x96 sprite gives vx = 2 and vy = 1.5, so vertexY1 = 0.9, vertexY2 = -1.32
		// and vertexX1/vertexX2 = -1.2/1.2, making the hull shorter on top than below.
		float vertexY1 = 3 * vy / 5;
		float vertexY2 = -4.4f * vy / 5;
		float vertexX1 = -3 * vx / 5;
		float vertexX2 = 3 * vx / 5;

		Vector2[] vertices;

		// Variants 1 and 2 widen the hull by 6/5 and cut its top to 0.7 of vertexY1; for the
		// example this gives x = ±1.44 and y from -1.32 to 0.63.
		if (bossNumber == 1 || bossNumber == 2) {
			vertices = new Vector2[] {
					new Vector2(6 * vertexX2 / 5, vertexY2),
					new Vector2(vertexX2 * 6 / 5, 0.7f * vertexY1),
					new Vector2(6 * vertexX1 / 5, vertexY1 * 0.7f),
					new Vector2(vertexX1 * 6 / 5, vertexY2) };
		} else if (bossNumber == 3 || bossNumber == 4) {
			vertices = new Vector2[] {
					new Vector2(vertexX2, vertexY2),
					new Vector2(vertexX2, 0.7f * vertexY1),
					new Vector2(vertexX1, vertexY1 * 0.7f),
					new Vector2(vertexX1, vertexY2) };
		} else if (bossNumber == 5) {
			// Variant 5 uses the full top and doubles the bottom offset, -2.64 for the example
			// sprite.
			vertices = new Vector2[] {
					new Vector2(vertexX2, 2 * vertexY2),
					new Vector2(vertexX2, vertexY1),
					new Vector2(vertexX1, vertexY1),
					new Vector2(vertexX1, 2 * vertexY2) };
		} else if (bossNumber == 6) {
			vertices = new Vector2[] {
					new Vector2(vertexX2, vertexY2 * 0.9f),
					new Vector2(vertexX2, vertexY1 * 0.9f),
					new Vector2(vertexX1, vertexY1 * 0.9f),
					new Vector2(vertexX1, vertexY2 * 0.9f) };
		} else {
			// Variants 7, 8 and any other number narrow the hull to 4/5 and lower the bottom by
			// 1.05, giving x = ±0.96 and a bottom of -1.386 for the example.
			vertices = new Vector2[] {
					new Vector2(4 * vertexX2 / 5, 1.05f * vertexY2),
					new Vector2(vertexX2 * 4 / 5, 0.7f * vertexY1),
					new Vector2(4 * vertexX1 / 5, vertexY1 * 0.7f),
					new Vector2(vertexX1 * 4 / 5, vertexY2 * 1.05f) };
		}

		// The body is always created static; variant 6 becomes kinematic on activation, and
		// variants 5 and 6 become dynamic on defeat.
		body = org.andengine.d.a.a.d.a(pPhysicsWorld, this, vertices, BodyDef.BodyType.StaticBody, f);
		pPhysicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
		body.setUserData(new SaveData("enemy", this));
		// The body stays inactive, with no collisions, until onActivate; fixed rotation keeps the
		// hull upright when it is hit or launched.
		body.setActive(false);
		body.setFixedRotation(true);
	}

	@Override
	public final void createBody(PhysicsWorld pPhysicsWorld, FixtureDef f) {
		// the body is built in the constructor instead
	}

	@Override
	public final void onActivate() {
		// Only variant 6 becomes kinematic, because its updater repositions the body each frame
		// with setTransform.
		if (bossNumber == 6) {
			body.setType(BodyDef.BodyType.KinematicBody);
		}

		body.setActive(true);
		GameManager.getInstance().bossActivated = true;
		// The current level music is paused and bossMusic becomes activeMusic, so the 0.6f handler
		// below plays the boss track.
		GameManager.getInstance().levelScene.activeMusic.pause();
		GameManager.getInstance().levelScene.activeMusic = GameManager.getInstance().bossMusic;
		GameManager.getInstance().bossMusic.resume();
		addTimer(new org.andengine.b.b.b.b(0.6f, new org.andengine.b.b.b.a_2() {

			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
				if (GameManager.getInstance().levelScene.activeMusic != null) {
					GameManager.getInstance().levelScene.activeMusic.play();
				}
			}
		}));

		stage.bossFightActive = true;
		addTimer(new org.andengine.b.b.b.b(0.8f, new org.andengine.b.b.b.a_2() {

			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
				// Each case sets the health that onHit counts down and starts the looping
				// animation and sound for that variant.
				switch (bossNumber) {
				case 1:
					health = 7;
					frameDurations = new long[] {100, 100, 100, 100, 100 };
					animate(frameDurations, null);
					// Variant 1 moves left at 9 units per second; variant 2 uses the same setup
					// with health 10 and speed 13.
					body.setLinearVelocity(new Vector2(
							-9, 0));
					// bossLoopSound records the looping sound of this variant so onHit can pause
					// it.
					GameManager.getInstance().bossLoopSound = GameManager.getInstance().roarSound;
					if (GameManager.getInstance().roarSound != null) {
						GameManager.getInstance().roarSound.setLooping(true);
						GameManager.getInstance().roarSound.play();
					}
					break;
				case 2:
					health = 10;
					frameDurations = new long[] { 100, 100, 100, 100, 100 }; // durations
					animate(frameDurations, null);
					body.setLinearVelocity(new Vector2(
							-13, 0));
					GameManager.getInstance().bossLoopSound = GameManager.getInstance().roarSound;
					if (GameManager.getInstance().roarSound != null) {
						GameManager.getInstance().roarSound.setLooping(true);
						GameManager.getInstance().roarSound.play();
					}
					break;
				case 3:
					health = 8;
					frameDurations = new long[] { 80, 80, 80, 80 };
					animate(frameDurations, null);
					body.setLinearVelocity(new Vector2(-8, 0));
					GameManager.getInstance().bossLoopSound = GameManager.getInstance().stompSound;
					if (GameManager.getInstance().stompSound != null) {
						GameManager.getInstance().stompSound.play();
					}
					// Runs each update: a nonzero vertical speed means the boss is in the air, and
					// the attack state is reset; on the ground and not recoiling, it faces right
					// if needed, plays landing sounds while the player lives and restarts the
					// animation.
					addUpdater(new org.andengine.b.b.c() {

						@Override
						public void a_(float pSecondsElapsed) {
							if (body.getLinearVelocity().y != 0) {
								if (inAttack) {
									inAttack = false;
									attackPhase = 4;
								}
							} else if (!inAttack && !recoiling) {
								if (facing == 1) {
									updateFacing(true);
								}
								if (!player.dead) {
									if (GameManager.getInstance().landSound != null) {
										GameManager.getInstance().landSound.play();
									}
									if (GameManager.getInstance().stompSound != null) {
										GameManager.getInstance().stompSound.play();
									}
								}
								animate(frameDurations, null);
							}
						}

						@Override
						public void b_() {
						}
					});
					// Repeating handler that starts each jump while the player is alive: it picks
					// facing from the player's position, marks recoiling, stops the stomp and
					// plays the jump sound.
					BossEnemy.this.addTimer(new org.andengine.b.b.b.b(1.5f, true,
							new org.andengine.b.b.b.a_2() {
								boolean done = false;

								@Override
								public void a(org.andengine.b.b.b.b _pTimerHandler) {
									if (!player.dead) {
										_pTimerHandler.a = 4.5f; // longer cooldown

										if (player.getX() < getX()) {
											facing = -1;
										} else {
											facing = 1;
											updateFacing(true);
										}

										inAttack = false;
										recoiling = true;
										attackPhase = 4;
										if (GameManager.getInstance().stompSound != null) {
											GameManager.getInstance().stompSound.stop();
										}
										if (GameManager.getInstance().jumpSound != null) {

											GameManager.getInstance().jumpSound.play();
										}
										// Horizontal speed drops to a near-zero value that keeps
										// the sign of facing, so the boss pauses before the
										// launch.
										body.setLinearVelocity(facing
												* 0.001f, 0f);

										BossEnemy.this.addTimer(new org.andengine.b.b.b.b(
												0.5f,
												new org.andengine.b.b.b.a_2() {

													@Override
													public void a(
															org.andengine.b.b.b.b pTimerHandler) {
														if (GameManager.getInstance().hitSound != null) {
															GameManager.getInstance().hitSound.play();
														}
														// Launches the boss 8 units sideways toward the
														// player and 20 up, then clears recoiling so the
														// updater can react to the landing.
														body.setLinearVelocity(
																facing * 8,
																20);
														recoiling = false;
													}
												}));
									}
								}
							}));
					break;
				// Same jump cycle as variant 3, but with health 12, 3.5f written into the handler
				// instead of 4.5f, and an upward launch speed of 26 instead of 20.
				case 4: // variant 4
					health = 12;
					frameDurations = new long[] { 80, 80, 80, 80 };
					animate(frameDurations, null);
					GameManager.getInstance().bossLoopSound = GameManager.getInstance().stompSound;
					if (GameManager.getInstance().stompSound != null) {
						GameManager.getInstance().stompSound.play();
					}
					body.setLinearVelocity(new Vector2(
							-8, 0));
					addUpdater(new org.andengine.b.b.c() {

						@Override
						public void a_(float pSecondsElapsed) {
							if (body.getLinearVelocity().y != 0) {
								if (inAttack) {
									inAttack = false;
									attackPhase = 4;
								}
							} else if (!inAttack && !recoiling) {
								if (facing == 1) {
									updateFacing(true);
								}
								if (!player.dead) {
									if (GameManager.getInstance().landSound != null) {
										GameManager.getInstance().landSound.play();
									}
									if (GameManager.getInstance().stompSound != null) {
										GameManager.getInstance().stompSound.play();
									}
								}
								animate(frameDurations, null);
							}
						}

						@Override
						public void b_() {
						}
					});
					BossEnemy.this.addTimer(new org.andengine.b.b.b.b(1.5f, true,
							new org.andengine.b.b.b.a_2() {
								boolean done = false;

								@Override
								public void a(org.andengine.b.b.b.b _pTimerHandler) {
									if (!player.dead) {
										_pTimerHandler.a = 3.5f; // longer cooldown

										if (player.getX() < getX()) {
											facing = -1;
										} else {
											facing = 1;
											updateFacing(true);
										}

										inAttack = false;
										recoiling = true;
										attackPhase = 4;
										if (GameManager.getInstance().stompSound != null) {
											GameManager.getInstance().stompSound.stop();
										}
										if (GameManager.getInstance().jumpSound != null) {
											GameManager.getInstance().jumpSound.play();
										}
										body.setLinearVelocity(facing
												* 0.001f, 0f);

										BossEnemy.this.addTimer(new org.andengine.b.b.b.b(
												0.5f,
												new org.andengine.b.b.b.a_2() {

													@Override
													public void a(
															org.andengine.b.b.b.b pTimerHandler) {
														if (GameManager.getInstance().hitSound != null) {
															GameManager.getInstance().hitSound.play();
														}
														body.setLinearVelocity(
																facing * 8,
																26);
														recoiling = false;
													}
												}));
									}
								}
							}));
					break;
				case 5: // variant 5
					health = 8;
					GameManager.getInstance().bossLoopSound = GameManager.getInstance().chargeSound;
					if (GameManager.getInstance().chargeSound != null) {
						GameManager.getInstance().chargeSound.setLooping(true);
						GameManager.getInstance().chargeSound.play();
					}
					frameDurations = new long[] { 60, 60, 60, 60, 60 };
					// Keeps the current vertical speed, so only the horizontal charge speed is
					// forced to -8.
					body.setLinearVelocity(new Vector2(
							-8, body.getLinearVelocity().y));
					animate(frameDurations, null);
					break;
				case 6: // variant 6
					health = 8;
					frameDurations = new long[] { 80, 80, 80, 80 };
					GameManager.getInstance().bossLoopSound = GameManager.getInstance().slideSound;
					// Nine waypoints move 700 pixels left and arc through a y offset of up to -350
					// before returning to the starting y.
					float x = getX();
					float y = getY();
					final org.andengine.c.a.m.b path = new org.andengine.c.a.m.b(9).a(x, y).a(x - 50, y - 100).a(x - 100,
							y - 200).a(x - 200, y - 300).a(x - 350, y - 350)
							.a(x - 500, y - 300).a(x - 600, y - 200).a(x - 650, y - 100)
							.a(x - 700, y);
					// rev is filled from path's two arrays in reverse index order.
					final org.andengine.c.a.m.b rev = new org.andengine.c.a.m.b(path.a.length);
					for (int i = path.a.length - 1; i >= 0; i--) {
						rev.a(path.a[i], path.b[i]);
					}
					// Each of the two 4f entries, from its second callback and only while the
					// player lives, starts a move along path or rev, playing slideSound when that
					// move begins.
					BossEnemy.this.addModifier(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.c(4,
							new org.andengine.c.a.h.a_2() {
								@Override
								public void a(Object pTag) {
								}

								@Override
								public void a(org.andengine.g.g.g pHandler, Object pTag) {
									if (!player.dead) {
										BossEnemy.this.addModifier(new org.andengine.c.a.m(path,
												new org.andengine.c.a.h.a_2() {
													@Override
													public void a(Object pTag) {
														if (GameManager.getInstance().slideSound != null) {
															GameManager.getInstance().slideSound.play();
														}
													}

													@Override
													public void a(
															org.andengine.g.g.g pHandler,
															Object pTag) {
														// At the end of a move the velocity is set to a tiny
														// rightward value, or a tiny leftward one after rev.
														body.setLinearVelocity(0.001f, 0);
													}
												}));
									}
								}
							}), new org.andengine.c.a.c(4, new org.andengine.c.a.h.a_2() {
						@Override
						public void a(Object pTag) {
						}

						@Override
						public void a(org.andengine.g.g.g pHandler, Object pTag) {
							if (!player.dead) {
								BossEnemy.this.addModifier(new org.andengine.c.a.m(rev,
										new org.andengine.c.a.h.a_2() {
											@Override
											public void a(Object pTag) {
												if (GameManager.getInstance().slideSound != null) {
													GameManager.getInstance().slideSound.play();
												}
											}

											@Override
											public void a(org.andengine.g.g.g pHandler,
													Object pTag) {
												body.setLinearVelocity(-0.001f, 0);
											}
										}));
							}
						}
					}))));
					// Copies the sprite position into the body every update, dividing pixels by 32
					// to get meters, so collisions follow the sprite's movement; it stops once
					// dead is set.
					addUpdater(new org.andengine.b.b.c() {
						@Override
						public void a_(float pSecondsElapsed) {
							if (!dead) {
								body.setTransform(getX() / 32,
										getY() / 32, 0);
							}
						}

						@Override
						public void b_() {
						}
					});
					animate(frameDurations, null);
					break;
				case 7:
					frameDurations = new long[] { 160, 160 };
					animate(frameDurations, null);
					health = 8;
					// Variant 7 calls the subclass's attack() from a repeating handler while the
					// player is alive, writing 4f into the handler each time.
					BossEnemy.this.addTimer(new org.andengine.b.b.b.b(1.5f, true, new org.andengine.b.b.b.a_2() {
						@Override
						public void a(org.andengine.b.b.b.b _pTimerHandler) {
							if (!player.dead) {
								_pTimerHandler.a = 4f; // cooldown

								attack();
							}
						}
					}));
					break;
				case 8:
					frameDurations = new long[] { 160, 160 };
					animate(frameDurations, null);
					health = 10;
					BossEnemy.this.addTimer(new org.andengine.b.b.b.b(1.5f, true, new org.andengine.b.b.b.a_2() {
						@Override
						public void a(org.andengine.b.b.b.b _pTimerHandler) {
							if (!player.dead) {
								_pTimerHandler.a = 4.8f; // cooldown

								// Variant 8 wraps a 0.8f modifier, whose first callback calls
								// attack(), together with 3, and writes 4.8f into the handler.
								BossEnemy.this.addModifier(new org.andengine.c.a.i(
										new org.andengine.c.a.c(0.8f, new org.andengine.c.a.h.a_2() {
											@Override
											public void a(Object pTag) {
												attack();
											}

											@Override
											public void a(org.andengine.g.g.g pHandler,
													Object pTag) {

											}
										}), 3));
							}
						}
					}));
					break;
				}
			}
		}));
	}

	public abstract void attack();

	@Override
	public final void onHit() {
		super.onHit();
		// While locked is set by a running flash, a further hit still calls super.onHit but takes
		// no health.
		if (!locked) {
			loseHealth();
		}
		// The defeat sequence runs only when health is zero or below. Any higher value plays
		// the flash branch instead. The starting values per variant are set in onActivate.
		if (health <= 0) {
			if (GameManager.getInstance().bossLoopSound != null) {
				GameManager.getInstance().bossLoopSound.pause();
			}
			// Each variant group stops its own loop sound and picks death-frame durations; a
			// bossNumber outside 1 to 8 matches no branch and leaves pendingDurations unchanged,
			// null on a first defeat.
			if (bossNumber == 1 || bossNumber == 2) {
				if (GameManager.getInstance().roarSound != null) {
					GameManager.getInstance().roarSound.stop();
				}
				pendingDurations = new long[] { 0, 0, 0, 0, 0, 150, 150, 150,
						150, 2000 };
			} else if (bossNumber == 3 || bossNumber == 4) {
				// Any exception from stopping stompSound is swallowed, so a missing sound cannot
				// interrupt the defeat sequence.
				try {
					GameManager.getInstance().stompSound.stop();
				} catch (Exception e) {
				}
				pendingDurations = new long[] { 0, 0, 0, 0, 0, 150, 150, 2000 };
			} else if (bossNumber == 5 || bossNumber == 6) {
				// As dynamic bodies, variants 5 and 6 are affected by gravity and collisions
				// during the death frames.
				body.setType(BodyDef.BodyType.DynamicBody);
				pendingDurations = new long[] { 0, 0, 0, 0, 0, 150, 150, 2000 };
			} else if (bossNumber == 7 || bossNumber == 8) {
				pendingDurations = new long[] { 0, 0, 0, 0, 0, 0, 0, 0, 150,
						150, 150, 150, 2000 };
			}
			// Setting dead ends the variant 6 updater that repositions the body each frame.
			dead = true;
			// Horizontal motion is cancelled but vertical speed is kept, so an airborne boss still
			// falls.
			body.setLinearVelocity(0, body.getLinearVelocity().y);
			stopAnimation();
			// Clearing the timers stops the repeating attack handlers, so no jump or attack starts
			// during the death frames.
			Q();
			// Clearing bossFightActive undoes the flag set in onActivate.
			stage.bossFightActive = false;

			inAttack = false;
			b(pendingDurations, new org.andengine.c.e.a_2.a_3() {
				@Override
				public void a() {
				}

				@Override
				public void b() {
				}

				@Override
				public void a(int pOldFrameIndex) {
				}

				@Override
				public void c() {
					// onDefeat runs from the callback handed to b(...), so it follows the
					// death frames.
					onDefeat();
				}
			});
		} else {
			// canFlash is set true in the constructor and never changed in this class.
			if (canFlash) {
				// locked stays true until the flash modifier's second callback clears it. While
				// locked, a hit does not call loseHealth again.
				locked = true;
				BossEnemy.this.addModifier(new org.andengine.c.a.i(new org.andengine.c.a.p(
						new org.andengine.c.a.a_2(0.1f, 1, 0), new org.andengine.c.a.a_2(0.1f, 0, 1)),
						5, new org.andengine.c.a.h.a_2() {

							@Override
							public void a(Object pTag) {
							}

							@Override
							public void a(org.andengine.g.g.g pHandler, Object pTag) {
								locked = false;
							}
						}));
			}
		}
	}

	/**
	 * Called once the death frames started in onHit have played.
	 */
	public abstract void onDefeat();
}

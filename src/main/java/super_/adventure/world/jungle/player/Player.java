/*
 * Each move method sets the PlayerEntity flags, changes the body, then schedules a follow-up
 * object on the player itself: RespawnAction, FallStep or PitAction. Both pipe moves share sink(),
 * which makes the body kinematic with velocity (0, -2) for the one-second c modifier before the
 * follow-up takes over. onFallOut, respawn, sink and leaveByDrop read GameManager's levelScene or
 * sounds, so one must be current.
 */
package super_.adventure.world.jungle.player;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.List;

import org.andengine.b.b.b.b;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.scene.LevelScene;

/**
 * The hero of a level: falling out of the map loses a life; pipes and drops move it between the
 * level and its bonus area through the step classes of this package.
 */
public class Player extends PlayerEntity
{
	public Player(float pX, float pY, org.andengine.opengl.d.e vbo, org.andengine.b.a.a_2 cam, org.andengine.d.a.a.e physicsWorld, FixtureDef playerFixture, FixtureDef lineFixture, FixtureDef sensorFixture, int state)
	{
		super(pX, pY, vbo, cam, physicsWorld, playerFixture, lineFixture, sensorFixture, state);
	}

	@Override
	public void onFallOut()
	{
		GameManager.getInstance().levelScene.loseLife();
	}

	/**
	 * Returns the sprite of the list the player stands on, or null.
	 */
	public final org.andengine.c.e.e footOn(List<org.andengine.c.e.e> sprites)
	{
		for (org.andengine.c.e.e sprite : sprites)
		{
			// Three tests must all pass. The player must be on ground, its z() must be within half
			// the sprite's B() of the sprite's z(), and its A() must exceed A() + D()/2 of the
			// sprite. With sprite z 100 and B 64, player z from 69 to 131 passes. The first match
			// in list order wins.
			if (onGround && Math.abs(z() - sprite.z()) < sprite.B() / 2 && A() > sprite.A() + sprite.D() / 2)
			{
				return sprite;
			}
		}
		return null;
	}

	/**
	 * Puts the player back high above x once a life is lost; RespawnAction finishes the job and
	 * brings back the music that was playing.
	 */
	public final void respawn(float x, float rightLimit, float delay)
	{
		setSavedMusic(GameManager.getInstance().levelScene.musicHandle);
		dead = false;
		respawning = true;
		suspended = true;
		busy = false;
		// The body is made active and dynamic again whatever state a pipe move left it in, and its
		// velocity is zeroed.
		R();
		h(1.0f);
		body.setActive(true);
		body.setType(BodyDef.BodyType.DynamicBody);
		// Positions are divided by 32 for the body. An x of 320 gives 10, and the height is always
		// 800 / 32 = 25.
		body.setTransform(x / 32, 800f / 32, 0);
		body.setLinearVelocity(0, 0);
		// delay is how long the timer waits before RespawnAction runs.
		a(new b(delay, new RespawnAction(this, x, rightLimit)));
	}

	private void sink()
	{
		stop();
		busy = true;
		suspended = true;
		transitioning = true;
		body.setType(BodyDef.BodyType.KinematicBody);
		body.setLinearVelocity(0, -2);
		if (GameManager.getInstance().warpSound != null)
		{
			GameManager.getInstance().warpSound.e();
		}
	}

	/**
	 * Sinks into a pipe; FallStep then takes the player to the bonus area.
	 */
	public final void enterPipe(LevelScene scene, float cameraLeft, float rightLimit, float bodyX)
	{
		sink();
		// FallStep gets cameraLeft - 64, so a cameraLeft of 640 gives 576.
		a(new org.andengine.c.a.c(1.0f, new FallStep(this, scene, cameraLeft - 64, rightLimit, bodyX)));
	}

	/**
	 * Sinks into the bonus area's exit; PitAction brings the player up out of the level's pipe.
	 */
	public final void leaveByPipe(org.andengine.c.e.e pipe, float x, float pipeTop, float rightLimit)
	{
		sink();
		// The spawn height is 764 - pipeTop - D()/2. A pipeTop of 200 and D() of 64 give 532.
		a(new org.andengine.c.a.c(1.0f, new PitAction(this, pipe, x, 764 - pipeTop - D() / 2, rightLimit)));
	}

	/**
	 * Leaves the bonus area from above: RespawnAction drops the player at x with the saved music.
	 */
	public final void leaveByDrop(float x, float rightLimit)
	{
		// Unlike sink(), this keeps the body type and busy unchanged and starts the level
		// transition itself. The follow-up waits 0.3 s.
		stop();
		suspended = true;
		GameManager.getInstance().levelScene.startTransition();
		a(new b(0.3f, new RespawnAction(this, x, rightLimit)));
	}
}

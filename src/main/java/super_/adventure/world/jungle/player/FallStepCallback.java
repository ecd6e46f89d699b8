/*
 * Finishes the fall started by FallStep. It saves the scene's current musicHandle on the player
 * and picks new music by levelType. It then makes the body dynamic, places it at bodyX and the
 * fixed height, and ends the transition. Last, it clears suspended and busy, which lets the
 * connector's fall-out check and other actions run again.
 */
package super_.adventure.world.jungle.player;

import org.andengine.b.b.b.b;

import com.badlogic.gdx.physics.box2d.BodyDef;

import super_.adventure.world.jungle.levelload.GameManager;

final class FallStepCallback implements org.andengine.b.b.b.a_2
{

	final FallStep owner;

	FallStepCallback(FallStep owner)
	{
		this.owner = owner;
	}

	@Override
	public final void a(final b pTimerHandler)
	{

		GameManager.getInstance().levelScene.gameLayer.b(true);

		// Saved before the switch below, so getSavedMusic returns the track that was playing when
		// the fall ended. RespawnAction later puts that track back.
		this.owner.player.setSavedMusic(GameManager.getInstance().levelScene.musicHandle);

		if (GameManager.getInstance().levelScene.musicHandle != null)
		{
			GameManager.getInstance().levelScene.musicHandle.f();
		}

		// levelType 0 picks levelMusic and 2 picks alternateLevelMusic. Any other value leaves
		// musicHandle on the old track, which has already had f() called on it above.
		if (this.owner.scene.levelType == 0)
		{
			GameManager.getInstance().levelScene.musicHandle = GameManager.getInstance().levelMusic;
		} else if (this.owner.scene.levelType == 2)
		{
			GameManager.getInstance().levelScene.musicHandle = GameManager.getInstance().alternateLevelMusic;
		}

		if (GameManager.getInstance().levelScene.musicHandle != null)
		{
			GameManager.getInstance().levelScene.musicHandle.k();
		}

		if (!this.owner.player.respawning && GameManager.getInstance().levelScene.musicHandle != null)
		{
			GameManager.getInstance().levelScene.musicHandle.e();
		}

		this.owner.player.body.setType(BodyDef.BodyType.DynamicBody);

		this.owner.player.camera.a(this.owner.leftLimit + 64.0f, this.owner.rightLimit, this.owner.player.camera.d());
		// The body's y is always 750, which is 23.4375 in physics units.
		this.owner.player.body.setTransform(this.owner.bodyX / 32, 750f / 32, 0);

		this.owner.scene.endTransition();

		this.owner.player.suspended = false;

		// Both branches call showJumpFrame. Only a player that is not sliding has airJumps reset
		// to 1 first, so a sliding player keeps its current jump count.
		if (this.owner.player.sliding)
		{
			this.owner.player.showJumpFrame();
		} else
		{
			this.owner.player.airJumps = 1;
			this.owner.player.showJumpFrame();
		}
		this.owner.player.busy = false;
	}
}

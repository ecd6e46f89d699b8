/*
 * Completes a warp by undoing what warpTo set up. It saves the current music and switches to
 * bonusMusic, calls b(true) on the game layer, and places a dynamic body at startX and height 500.
 * It then clears transitioning, suspended and busy.
 */
package super_.adventure.world.jungle.player;

import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.b.b.b.b;

import super_.adventure.world.jungle.levelload.GameManager;

final class RespawnStepCallback implements org.andengine.b.b.b.a_2
{

	final RespawnStep owner;

	RespawnStepCallback(RespawnStep owner)
	{
		this.owner = owner;
	}

	@Override
	public final void a(final b pTimerHandler)
	{
		// The music is saved before the switch, so RespawnAction can later bring back the track
		// that played before the warp.
		owner.owner.setSavedMusic(GameManager.getInstance().levelScene.musicHandle);

		if (GameManager.getInstance().levelScene.musicHandle != null)
		{
			GameManager.getInstance().levelScene.musicHandle.f();
		}

		GameManager.getInstance().levelScene.musicHandle = GameManager.getInstance().bonusMusic;

		if (GameManager.getInstance().levelScene.musicHandle != null)
		{
			GameManager.getInstance().levelScene.musicHandle.k();
		}

		// With respawning set, k() runs but e() is skipped, as in FallStepCallback.
		if (!owner.owner.respawning && GameManager.getInstance().levelScene.musicHandle != null)
		{
			GameManager.getInstance().levelScene.musicHandle.e();
		}

		GameManager.getInstance().levelScene.gameLayer.b(true);

		owner.owner.body.setTransform(owner.startX / 32, owner.spawnY / 32, 0);
		owner.owner.body.setType(BodyDef.BodyType.DynamicBody);

		// The camera is placed 64 to the right of leftLimit.
		owner.owner.camera.a(owner.leftLimit + 64.0f, owner.rightLimit, owner.owner.camera.d());

		// Clearing suspended turns the connector's fall-out check back on.
		owner.owner.transitioning = false;
		owner.owner.suspended = false;
		owner.owner.busy = false;

	}

}

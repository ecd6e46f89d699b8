/*
 * Timer callback that returns the player to spawnX at the fixed height. It calls b(false) on the
 * game layer, moves and halts the body, and restores the music saved by FallStepCallback or
 * RespawnStepCallback. It then calls camera.a, syncs the line body, clears suspended and gives one
 * air jump.
 */
package super_.adventure.world.jungle.player;

import org.andengine.b.b.b.b;

import super_.adventure.world.jungle.levelload.GameManager;

/**
 * 
 * 角色重新出现时的action
 * 
 */
public final class RespawnAction implements org.andengine.b.b.b.a_2
{

	PlayerEntity player;
	float spawnX;
	float spawnY;
	float rightLimit;

	public RespawnAction(PlayerEntity player, float x, float rightLimit)
	{

		this.player = player;
		this.spawnX = x;
		// The camera stops at rightLimit. The spawn height is always 800, which is 25 in physics
		// units.
		this.spawnY = 800.0f;
		this.rightLimit = rightLimit;

	}

	@Override
	public final void a(final b pTimerHandler)
	{

		GameManager.getInstance().levelScene.gameLayer.b(false);
		this.player.body.setTransform(this.spawnX / 32, this.spawnY / 32, 0);
		this.player.stop();
		// stop() keeps y and does nothing at health 0, so the velocity is zeroed in full here.
		player.body.setLinearVelocity(0, 0);

		if (GameManager.getInstance().levelScene.musicHandle != null)
		{
			GameManager.getInstance().levelScene.musicHandle.f();
		}

		// If no music was saved, musicHandle becomes null and both k() and e() are skipped.
		GameManager.getInstance().levelScene.musicHandle = this.player.getSavedMusic();

		if (GameManager.getInstance().levelScene.musicHandle != null)
		{
			GameManager.getInstance().levelScene.musicHandle.k();
		}
		if (!player.respawning && GameManager.getInstance().levelScene.musicHandle != null)
		{
			GameManager.getInstance().levelScene.musicHandle.e();
		}

		// Math.max keeps the first argument at 0 or more. For example, spawnX 400 gives 0 and
		// spawnX 1000 gives 400.
		this.player.camera.a(Math.max(0, this.spawnX - 600), this.rightLimit, this.player.camera.d());
		this.player.syncLineToCamera();

		this.player.suspended = false;
		this.player.airJumps = 1;

	}
}

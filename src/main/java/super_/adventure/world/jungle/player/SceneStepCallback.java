/*
 * Runs after SceneStep's 0.6 handler. It calls k() on the restored music, and then g() unless the
 * level is completed or the player is respawning. A null musicHandle skips both calls.
 */
package super_.adventure.world.jungle.player;

import org.andengine.b.b.b.b;

import super_.adventure.world.jungle.levelload.GameManager;

final class SceneStepCallback implements org.andengine.b.b.b.a_2
{

	final SceneStep owner;

	SceneStepCallback(SceneStep owner)
	{
		this.owner = owner;
	}

	@Override
	public final void a(final b pTimerHandler)
	{

		if (GameManager.getInstance().levelScene.musicHandle != null)
		{
			GameManager.getInstance().levelScene.musicHandle.k();
		}

		if (!GameManager.getInstance().levelScene.levelCompleted && !this.owner.owner.respawning && GameManager.getInstance().levelScene.musicHandle != null)
		{
			GameManager.getInstance().levelScene.musicHandle.g();
		}

	}

}

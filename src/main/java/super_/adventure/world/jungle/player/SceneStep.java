/*
 * Listener for startInvincibility's 50-round sequence. Its one-argument callback calls e() on
 * invincibleMusic. Its two-argument callback, if invincibility is still on, clears invincible and
 * busy, points musicHandle back to the saved track and hands off to SceneStepCallback through a b
 * handler of 0.6.
 */
package super_.adventure.world.jungle.player;

import org.andengine.b.b.b.b;

import super_.adventure.world.jungle.levelload.GameManager;

final class SceneStep implements org.andengine.c.a.h.a_2
{

	final PlayerEntity owner;

	SceneStep(PlayerEntity owner)
	{
		this.owner = owner;
	}

	@Override
	public final void a(Object pItem)
	{
		if (GameManager.getInstance().invincibleMusic != null)
		{
			GameManager.getInstance().invincibleMusic.e();
		}
	}

	@Override
	public final void a(org.andengine.g.g.g iModifier, Object pItem)
	{
		// If invincible was already cleared by stopInvincibility, the music was restored there and
		// nothing is done.
		if (this.owner.invincible)
		{

			this.owner.invincible = false;

			this.owner.busy = false;

			// Only musicHandle changes here. SceneStepCallback calls k() on it later.
			GameManager.getInstance().levelScene.musicHandle = this.owner.musicBeforeInvincibility;

			this.owner.a(new b(0.6f, new SceneStepCallback(this)));

		}

	}

}

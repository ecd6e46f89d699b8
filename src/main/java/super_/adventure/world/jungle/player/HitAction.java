/*
 * Modifier listener that starts the level-end sequence when its two-argument callback runs. It
 * sets one air jump, plays levelCompleteSound and runs a modifier from z() to z() plus a distance.
 * That modifier is chained to HitActionStep and then HitActionStepCallback.
 */
package super_.adventure.world.jungle.player;

import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.scene.LevelScene;

public final class HitAction implements org.andengine.c.a.h.a_2
{

	PlayerEntity player;
	LevelScene scene;

	public HitAction(PlayerEntity player, LevelScene scene)
	{

		this.player = player;
		this.scene = scene;

	}

	@Override
	public final void a(org.andengine.g.g.g iModifier, Object pItem)
	{

		// airJumps is set to 1 first, so animateMovement picks a timed table, not the slide frames.
		player.airJumps = 1;
		player.animateMovement();
		// distance is 431 when powerLevel is above 0 and 423 when it is 0 or below, so a small
		// player covers 8 less.
		float distance = 431;

		if (player.powerLevel <= 0)
		{
			distance = 423;
		}

		if (GameManager.getInstance().levelCompleteSound != null)
		{
			GameManager.getInstance().levelCompleteSound.e();
		}

		player.a(new org.andengine.c.a.k(1.0f, player.z(), distance + player.z(), new HitActionStep(this)));

	}

	@Override
	public final void a(Object pItem)
	{

	}
}

/*
 * Timer callback that picks the player's display state from its body velocity and a given pose
 * number. With sideways speed it hands off to animateMovement or showJumpFrame; with none it
 * writes aM itself.
 */
package super_.adventure.world.jungle.player;

import org.andengine.b.b.b.b;

public final class AnimationStep implements org.andengine.b.b.b.a_2
{

	PlayerEntity player;
	int pose;

	public AnimationStep(PlayerEntity player1, int pose1)
	{

		this.player = player1;
		this.pose = pose1;
	}

	@Override
	public final void a(final b pTimerHandler)
	{
		// Moving sideways, animateMovement runs if vertical speed is 0, else the jump frame shows.
		if (player.body.getLinearVelocity().x != 0)
		{
			if (player.body.getLinearVelocity().y == 0)
			{
				player.animateMovement();
			} else
			{
				player.showJumpFrame();
			}
		} else
		{
			// Poses 21 and 10 always get the idle pair (11 for powerLevel 2, else 0), even while
			// the body still has vertical speed. Any other pose is kept only while vertical speed
			// is nonzero.
			if (pose != 21 && pose != 10)
			{
				if (player.body.getLinearVelocity().y == 0)
				{
					if (player.powerLevel == 2)
					{
						player.aM = 11;
					} else
					{
						player.aM = 0;
					}
				} else
				{
					// The pose passed to the constructor is used as given, without the powerLevel
					// split the idle case uses.
					player.aM = pose;
				}
			} else
			{
				if (player.powerLevel == 2)
				{
					player.aM = 11;
				} else
				{
					player.aM = 0;
				}
			}
		}

	}
}

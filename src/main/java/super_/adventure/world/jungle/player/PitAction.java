/*
 * Handed to leaveByPipe's one-second c modifier. The two-argument callback stops the body, starts
 * the level scene transition and puts a 0.3 s timer on the player that runs PitStep with this
 * object. The one-argument callback shows the idle frame.
 */
package super_.adventure.world.jungle.player;

import org.andengine.b.b.b.b;
import super_.adventure.world.jungle.levelload.GameManager;

/**
 * Ends the sink into a pipe: after the transition PitStep places the player in the pipe sprite
 * at spawnX and raises it out.
 */
public final class PitAction implements org.andengine.c.a.h.a_2
{
	PlayerEntity player;
	org.andengine.c.e.e sprite;
	float spawnX;
	float spawnY;
	/**
	 * spawnX, spawnY, rightLimit and sprite are not read here. They are carried for PitStep, which
	 * receives this object.
	 */
	float rightLimit;

	public PitAction(PlayerEntity player, org.andengine.c.e.e sprite, float spawnX, float spawnY, float rightLimit)
	{
		this.player = player;
		this.sprite = sprite;
		this.spawnX = spawnX;
		this.spawnY = spawnY;
		this.rightLimit = rightLimit;
	}

	@Override
	public final void a(org.andengine.g.g.g pModifier, Object pItem)
	{
		player.body.setLinearVelocity(0, 0);
		GameManager.getInstance().levelScene.startTransition();
		player.a(new b(0.3f, new PitStep(this)));
	}

	@Override
	public final void a(Object pItem)
	{
		player.showIdleFrame();
	}
}

/*
 * Modifier listener chained by warpTo. Its one-argument callback shows the jump frame. Its
 * two-argument callback moves the body to z() and A() divided by 32, starts the scene transition
 * and hands off to RespawnStepCallback through a b handler of 0.3.
 */
package super_.adventure.world.jungle.player;

import org.andengine.b.b.b.b;

import super_.adventure.world.jungle.levelload.GameManager;

final class RespawnStep implements org.andengine.c.a.h.a_2
{

	/**
	 * 角色
	 */
	final PlayerEntity owner;
	float startX;
	float spawnY;
	float leftLimit;
	float rightLimit;

	/**
	 * leftLimit and rightLimit bound the camera. spawnY is always 500,
	 * which is 15.625 in physics units.
	 */
	RespawnStep(PlayerEntity owner, float x, float leftLimit, float rightLimit)
	{
		this.owner = owner;
		this.startX = x;
		this.spawnY = 500f;
		this.leftLimit = leftLimit;
		this.rightLimit = rightLimit;
	}

	@Override
	public final void a(org.andengine.g.g.g iModifier, Object pItem)
	{
		owner.body.setTransform(owner.z() / 32, owner.A() / 32, 0);
		
		GameManager.getInstance().levelScene.startTransition();
		owner.a(new b(0.3f, new RespawnStepCallback(this)));
	}

	@Override
	public final void a(Object pItem)
	{
		owner.showJumpFrame();
	}
}

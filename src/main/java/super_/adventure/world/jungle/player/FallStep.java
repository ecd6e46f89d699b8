/*
 * Modifier listener that starts a fall into another area. The one-argument callback shows the
 * landing frame. The two-argument callback starts the scene transition and hands off to
 * FallStepCallback through a b handler built with 0.3. FallStepCallback reads the limits and bodyX
 * kept here.
 */
package super_.adventure.world.jungle.player;

import org.andengine.b.b.b.b;

import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.scene.LevelScene;

public final class FallStep implements org.andengine.c.a.h.a_2
{

	/**
	 * 角色
	 */
	PlayerEntity player;
	/**
	 * 场景
	 */
	LevelScene scene;
	float leftLimit, rightLimit, bodyX;

	public FallStep(PlayerEntity player, LevelScene scene, float leftLimit, float rightLimit, float bodyX)
	{
		this.player = player;
		this.scene = scene;
		this.leftLimit = leftLimit;
		this.rightLimit = rightLimit;

		this.bodyX = bodyX;
	}

	@Override
	public final void a(org.andengine.g.g.g pModifier, Object pItem)
	{
		// Moves the body to z() and A() divided by 32 so that the body matches those coordinates
		// before the transition begins.
		player.body.setTransform(player.z() / 32, player.A() / 32, 0);
		GameManager.getInstance().levelScene.startTransition();
		player.a(new b(0.3f, new FallStepCallback(this)));

	}

	@Override
	public final void a(Object pItem)
	{

		// showLandingFrame changes aM only while airJumps is above 0.
		player.showLandingFrame();

	}
}

/*
 * Ends the PitAction sequence. It restores a dynamic body at spawnX, calls f() on PitAction's
 * sprite and clears busy, transitioning and suspended. It gives one air jump, shows the idle frame
 * and flags a bounce on the level scene's player.
 */
package super_.adventure.world.jungle.player;

import com.badlogic.gdx.physics.box2d.BodyDef;

import super_.adventure.world.jungle.levelload.GameManager;

final class PitStepCallback implements org.andengine.c.a.h.a_2
{

	final PitStep owner;

	PitStepCallback(PitStep owner)
	{
		this.owner = owner;
	}

	@Override
	public final void a(org.andengine.g.g.g iModifier, Object pItem)
	{
		GameManager.getInstance().levelScene.gameLayer.b(false);

		// Unlike PitStep, the height here comes from A() divided by 32, not from spawnY.
		this.owner.owner.player.body.setTransform(this.owner.owner.spawnX / 32, this.owner.owner.player.A() / 32, 0);
		this.owner.owner.player.body.setType(BodyDef.BodyType.DynamicBody);
		this.owner.owner.sprite.f();
		this.owner.owner.player.busy = false;
		this.owner.owner.player.transitioning = false;

		this.owner.owner.player.suspended = false;
		this.owner.owner.player.airJumps = 1;
		this.owner.owner.player.showIdleFrame();
		this.owner.owner.player.busy = false;
		// This sets bouncePending on the level scene's player, not on the owner's reference.
		GameManager.getInstance().levelScene.player.bouncePending = true;
	}

	@Override
	public final void a(Object pItem)
	{

		// The one-argument callback also shows the idle frame, so the display is set before the
		// body is released.
		this.owner.owner.player.showIdleFrame();

	}
}

/*
 * Timer callback of PitAction. It moves the body to the spawn point, calls camera.a starting from
 * spawnX − 600 and syncs the line body to the camera. It then runs a modifier that ends in
 * PitStepCallback.
 */
package super_.adventure.world.jungle.player;

import org.andengine.b.b.b.b;

final class PitStep implements org.andengine.b.b.b.a_2
{

	final PitAction owner;

	PitStep(PitAction owner)
	{
		this.owner = owner;
	}

	@Override
	public final void a(final b pTimerHandler)
	{
		this.owner.player.body.setTransform(this.owner.spawnX / 32, this.owner.spawnY / 32, 0);
		this.owner.player.camera.a(this.owner.spawnX - 600, this.owner.rightLimit, this.owner.player.camera.d());
		this.owner.player.syncLineToCamera();
		// The range is 572 − spawnY to 764 − spawnY. For example, spawnY 500 gives 72 to 264.
		this.owner.player.a(new org.andengine.c.a.l(1.5f, 572 - this.owner.spawnY, 704 - this.owner.spawnY + 60.0f, new PitStepCallback(this)));
	}
}

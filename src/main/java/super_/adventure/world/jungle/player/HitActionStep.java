/*
 * Second step of the HitAction chain. It runs a modifier built with 1.5, 1 and 0, shows the idle
 * frame and passes control to HitActionStepCallback through a b handler of 1.5.
 */
package super_.adventure.world.jungle.player;

import org.andengine.b.b.b.b;

final class HitActionStep implements org.andengine.c.a.h.a_2
{

	final HitAction owner;

	HitActionStep(HitAction owner)
	{
		this.owner = owner;
	}

	@Override
	public final void a(org.andengine.g.g.g iModifier, Object pItem)
	{
		PlayerEntity player = this.owner.player;

		player.a(new org.andengine.c.a.a_2(1.5f, 1, 0));
		// With aF cleared, a later animateMovement or animateSlide can start the slide range
		// again, since both start it only when aF is false.
		player.aF = false;
		player.showIdleFrame();

		player.a(new b(1.5f, new HitActionStepCallback(this)));

	}

	@Override
	public final void a(Object pItem)
	{

	}
}

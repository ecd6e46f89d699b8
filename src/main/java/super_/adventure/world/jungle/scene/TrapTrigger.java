/*
 * Delayed follow-up to Trap. It checks three things: player.a(platform), player.A() greater than
 * platform.A() + platform.D(), and z() values under 50 apart. On a match, it starts five repeats
 * of a 0.05 PlatformShakeListener modifier and hands timings {0, 50, 200} with a
 * PlatformCrumbleListener to b(). A failed check clears triggered, so Trap.update can arm again.
 */
package super_.adventure.world.jungle.scene;

import super_.adventure.world.jungle.player.CrumblingPlatform;
import super_.adventure.world.jungle.player.PlatformCrumbleListener;
import super_.adventure.world.jungle.player.PlatformShakeListener;
import super_.adventure.world.jungle.player.Player;

final class TrapTrigger implements org.andengine.b.b.b.a_2 {
	final Trap trap;
	final CrumblingPlatform platform;
	/**
	 * Trap passes itself as both arguments, so trap and platform are the same object there.
	 */
	TrapTrigger(final Trap trap, final CrumblingPlatform platform) {
		this.trap = trap;
		this.platform = platform;
	}
	@Override
	public final void a(final org.andengine.b.b.b.b pTimerHandler) {
		if (trap.levelScene.player.a(platform) &&
				trap.levelScene.player.A() >
				platform.A() + platform.D()
				&&
				Math.abs(trap.levelScene.player.z() -  platform.z()) < 50) {
			trap.triggered = true;

		    Player player = trap.levelScene.player;
		    // -99 means no start y has been recorded yet, so a later trigger keeps the body y from
		    // the first one.
		    if (trap.startY == -99) {
		        trap.startY = trap.body.getPosition().y;
		    }
		    trap.a(new org.andengine.c.a.i(
		            new org.andengine.c.a.c(0.05f, new PlatformShakeListener(trap))
		            , 5));

		    trap.b(new long[]{0,  50, 200}, new PlatformCrumbleListener(trap, player));
		} else  {
			trap.triggered = false;
		}

	}
}

/*
 * Slides the score scene's two bars apart and then hands control back to the level. The bottom
 * bar's finish listener calls k() and e() on the music and runs menu.o(); showCurtain sets menu to
 * the LevelScene, so this clears its pause flags. Setting curtainOpened lets LevelScene.onFrame
 * start play on its next frame.
 */
package super_.adventure.world.jungle.scene;

import org.andengine.c.a.l;

import super_.adventure.world.jungle.levelload.GameManager;

/**
 * Timer callback that moves the two bars in opposite directions, the top by +D() and the bottom by
 * -D().
 */
final class CurtainOpenTimer implements org.andengine.b.b.b.a_2 {
	final ScoreScene scoreScene;

	CurtainOpenTimer(ScoreScene scoreScene1) {
		scoreScene = scoreScene1;
	}

	@Override
	public final void a(org.andengine.b.b.b.b pTimerHandler) {
		// Both bars get the same first argument of 1. Each target is computed from the bar's own
		// A() and D() at the moment the timer fires, not from where it started.
		scoreScene.topBar.a(
				new l(1, scoreScene.topBar.A(),
						(scoreScene.topBar.A() + scoreScene.topBar.D())));
		scoreScene.bottomBar.a(
				new l(1, scoreScene.bottomBar.A(),
						(scoreScene.bottomBar.A() - scoreScene.bottomBar.D()),
						new org.andengine.c.a.h.a_2() {

							@Override
							public final void a(Object data) {
							}

							// Only the bottom bar's finish listener does the closing work, so it
							// runs once rather than once per bar.
							@Override
							public final void a(org.andengine.g.g.g entity, Object obj) {
								// music may never have been assigned.
								if (scoreScene.music != null) {
									scoreScene.music.k();
									scoreScene.music.e();
								}

								scoreScene.menu.o();
								// The curtain counts as opened and the lives bar is emptied only
								// after the bars finish moving.
								GameManager.getInstance().levelScene.curtainOpened = true;
								GameManager.getInstance().levelScene.livesBar.setValue(0.0f);

							}
						}));
	}
}

/*
 * Reads the four button fields and starRow of the Environment it was built with, so all five must
 * be set before the timer fires. The timer handler passed in is not used.
 */
package super_.adventure.world.jungle.menu;

import super_.adventure.world.jungle.levelload.GameManager;

/**
 * Timer callback. initEnd() runs last, after the ad is hidden and b(true) has been called on all
 * four buttons and the star row.
 */
final class ShowButtonsCallback implements org.andengine.b.b.b.a_2 {
    final Environment this$0;

    @Override
    public final void a(org.andengine.b.b.b.b pTimerHandler) {
        GameManager.getInstance().activity.setAdVisible(false);
        this$0.restartButton.b(true);
        this$0.nextLevelButton.b(true);
        this$0.achievementsButton.b(true);
        this$0.leaderboardsButton.b(true);
        this$0.starRow.b(true);
        this$0.initEnd();
    }

    ShowButtonsCallback(Environment pEnvironment) {
        this$0 = pEnvironment;
    }
}

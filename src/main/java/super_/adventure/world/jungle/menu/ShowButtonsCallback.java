package super_.adventure.world.jungle.menu;

import super_.adventure.world.jungle.levelload.GameManager;

/**
 * Timer callback. initEnd() runs last, after the ad is hidden and b(true) has been called on all
 * five fixtures.
 */
final class ShowButtonsCallback implements org.andengine.b.b.b.a_2 {
    final Environment this$0;

    @Override
    public final void a(org.andengine.b.b.b.b pTimerHandler) {
        GameManager.getInstance().activity.setAdVisible(false);
        this$0.playerFixture.b(true);
        this$0.playerFootFixture.b(true);
        this$0.wormFixture.b(true);
        this$0.enemyFixture.b(true);
        this$0.frogFixture.b(true);
        this$0.initEnd();
    }

    ShowButtonsCallback(Environment pEnvironment) {
        this$0 = pEnvironment;
    }
}

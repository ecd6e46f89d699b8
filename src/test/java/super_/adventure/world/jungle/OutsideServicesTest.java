/*
 * Robolectric tests of behaviour that reaches outside services, driven through GameDriver taps at
 * view coordinates. The first plays level 1 and taps the same two points twice. After the first
 * round the ads controller must be at index 1 after two attempts, with the fallback interstitial
 * logging; after the second round the first interstitial's tag must log again. The second opens
 * level select from the menu and taps inside it, then checks that the achievements button starts
 * an activity whose "unlocked" string-array extra holds the level-select achievement.
 */
package super_.adventure.world.jungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import super_.adventure.world.jungle.levelload.SceneLoader;
import super_.adventure.world.jungle.scene.LevelSelectScene;

@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {
    @Test
    public void unfilledAdMobRequestFallsOverToFacebookOnce() {
        AdsController ads = GameDriver.play(1).game.ads;
        GameDriver.tap(1130, 640);
        // Cleared after the first tap, so the assertions see only what the second tap and the
        // following tenth of a second log.
        ShadowLog.clear();

        GameDriver.tap(400, 102);
        GameDriver.run(0.1f);

        assertEquals(1, ads.currentIndex);
        assertEquals(2, ads.attemptCount);
        assertTrue(ShadowLog.getLogsForTag("FacebookInterstitial").size() > 0);

        GameDriver.tap(1130, 640);
        ShadowLog.clear();
        GameDriver.tap(400, 102);
        GameDriver.run(0.1f);
        assertTrue("the second request falls back to AdMob", ShadowLog.getLogsForTag("InterstitialAd").size() > 0);
    }

    @Test
    public void playOpensLevelSelectWhoseAchievementShowsOnTheAchievementsScreen() {
        GameActivity activity = GameDriver.start();
        GameDriver.tap(600, 500);
        GameDriver.run(1f);
        assertTrue(SceneLoader.getInstance().currentScreen instanceof LevelSelectScene);
        GameDriver.tap(120, 120);
        GameDriver.run(1f);

        GameDriver.tap(300, 70);

        // The menu's achievements button starts an activity only on its connected branch, so this
        // relies on apiClient reporting connected; the intent is read from the shadow, not
        // actually launched.
        Intent shown = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(Arrays.asList(shown.getStringArrayExtra("unlocked"))
                .contains(activity.getString(R.string.achievement_levelselect)));
    }
}

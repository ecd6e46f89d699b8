/*
 * Tests level select, the shop, the pause, game-over and results menus, and the back key, by
 * tapping screen coordinates through GameDriver. Saved progress, coins and unlocks are written to
 * and read from the shared preferences "levels", "play_games" and "in_app_billing_prefs".
 * Purchases are checked through the log lines under the BillingHelper tag and the latest toast.
 * BillingHelper.payNext makes the next purchase succeed, and otherwise purchases stay unpaid. Each
 * test drives the screens in order, so a later tap depends on the scene left by the one before.
 */
package super_.adventure.world.jungle.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.android.billing.BillingHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import super_.adventure.world.jungle.GameActivity;
import super_.adventure.world.jungle.GameDriver;
import super_.adventure.world.jungle.billing.BillingMenu;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * True if any log line under the BillingHelper tag contains the text. Earlier lines in the
     * same test also count.
     */
    static boolean billed(String text) {
        return ShadowLog.getLogsForTag("BillingHelper").stream().anyMatch(item -> item.msg.contains(text));
    }

    static boolean shows(String text) {
        return GameDriver.screen().contains(text);
    }

    @Test
    public void levelSelectShowsProgressScrollsAndOffersLockedSection() {
        // Entries for levels are separated by ';', each as points and stars. Here level 1 has 3
        // stars and level 2 has 2.
        GameDriver.prefs("levels").edit().putString("points0", "1200,3;900,2").commit();
        LevelSelectScene select = GameDriver.levelSelect();
        LevelButton level3 = GameDriver.find(select.levelLayer, LevelButton.class, 600, 590);
        LevelButton level4 = GameDriver.find(select.levelLayer, LevelButton.class, 750, 590);
        // Two completed levels make level 3 touchable, but level 4 is not.
        assertTrue(select.getTouchAreas().contains(level3));
        assertFalse(select.getTouchAreas().contains(level4));
        assertEquals(2, level4.aM);
        // Levels 1 and 2 have different star counts, so their entities at y = 540 differ. Level 3
        // has no saved entry and shows none.
        assertEquals(2, GameDriver.find(select.levelLayer, org.andengine.c.e.f.class, 300, 540).aM);
        assertEquals(1, GameDriver.find(select.levelLayer, org.andengine.c.e.f.class, 450, 540).aM);
        assertNull(GameDriver.find(select.levelLayer, org.andengine.c.e.f.class, 600, 540));

        BillingMenu offer = GameDriver.find(select, BillingMenu.class, 600, 365);
        assertFalse(offer.isVisible());

        // The tap on the right arrow scrolls to section 1. The layer then sits at -1200, one 1200
        // px section to the left, and the locked world's offer shows.
        GameDriver.tap(1120, 370);
        GameDriver.run(2);
        assertEquals(1, select.currentSection);
        assertEquals(-1200, select.levelLayer.getX(), 1);
        assertTrue(offer.isVisible());
        assertTrue(shows("Unlock World 2 3$"));

        // Without payNext the purchase is logged as unpaid, a toast says it was not completed, and
        // the offer stays visible.
        GameDriver.tap(600, 365);
        assertTrue(billed("purchase unlock_world_2 unpaid"));
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        assertTrue(offer.isVisible());

        BillingHelper.payNext();
        GameDriver.tap(600, 365);
        GameDriver.run(0.5f);
        // A paid unlock rebuilds level select, so the scene is fetched again. It keeps section 1,
        // and the button at 1500 (300 plus one section) becomes touchable.
        select = (LevelSelectScene) GameDriver.scene();
        assertEquals(1, select.currentSection);
        assertTrue(select.getTouchAreas().contains(GameDriver.find(select.levelLayer, LevelButton.class, 1500, 590)));
        assertFalse(GameDriver.find(select, BillingMenu.class, 600, 365).isVisible());

        GameDriver.tap(80, 370);
        GameDriver.run(2);
        assertEquals(0, select.currentSection);

        // The tap at (120, 120) goes back to the main menu.
        GameDriver.tap(120, 120);
        GameDriver.run(0.5f);
        assertTrue(SceneLoader.getInstance().currentScreen instanceof MainMenuScene);
    }

    @Test
    public void shopFromLevelSelectBuysWithCoinsRefusesWhenShortScrollsAndCloses() {
        GameDriver.prefs("play_games").edit().putInt("coinsCollectedGP", 250).commit();
        // Setting world_unlocked1 makes the world unlock show as already owned later in the shop.
        GameDriver.prefs("levels").edit().putBoolean("world_unlocked1", true).commit();
        LevelSelectScene select = GameDriver.levelSelect();
        GameDriver.tap(1080, 120);
        ShopScene shop = (ShopScene) select.getChildScene();
        assertTrue(shows("Coins 250"));

        // The mushroom costs 200 of the 250 coins, leaving 50 and setting "mushroom" in the
        // billing preferences.
        GameDriver.tap(150, 250);
        assertEquals(50, GameDriver.prefs("play_games").getInt("coinsCollectedGP", 0));
        assertTrue(GameDriver.prefs("in_app_billing_prefs").getBoolean("mushroom", false));
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast());
        assertTrue(shows("Coins 50"));

        // With only 50 coins the flower is refused, and neither the coins nor its flag change.
        GameDriver.tap(410, 250);
        assertEquals(50, GameDriver.prefs("play_games").getInt("coinsCollectedGP", 0));
        assertFalse(GameDriver.prefs("in_app_billing_prefs").getBoolean("flower", false));
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());

        GameDriver.tap(1190, 250);
        assertEquals("Error while inviting friend", ShadowToast.getTextOfLatestToast());

        org.andengine.c.a_2 items = shop.getChildByIndex(1);
        GameDriver.down(1190, 620);
        // A drag of 1180 px to the left moves the items to -1180. The second drag stops at -1960
        // instead of -2360, so -1960 is the left limit.
        GameDriver.move(10, 620);
        GameDriver.up(10, 620);
        assertEquals(-1180, items.getX(), 1);
        GameDriver.tap(270, 250);
        // Buying coins with money stays unpaid until payNext. The paid tap then adds 200, from 50
        // to 250.
        assertTrue(billed("purchase buy_200_coins unpaid"));
        assertEquals(50, GameDriver.prefs("play_games").getInt("coinsCollectedGP", 0));
        BillingHelper.payNext();
        GameDriver.tap(270, 250);
        assertEquals(250, GameDriver.prefs("play_games").getInt("coinsCollectedGP", 0));

        GameDriver.down(1190, 620);
        GameDriver.move(10, 620);
        GameDriver.up(10, 620);
        assertEquals(-1960, items.getX(), 1);
        GameDriver.tap(530, 250);
        assertEquals("Already unlocked", ShadowToast.getTextOfLatestToast());
        // With world 2 already unlocked, the item at 790 buys unlock_level_41 instead.
        GameDriver.tap(790, 250);
        assertFalse(billed("purchase unlock_world_2"));
        assertTrue(billed("purchase unlock_level_41 unpaid"));
        GameDriver.down(10, 620);
        // Drags to the right add 1180 each: -1960 becomes -780, and -780 would become 400 but
        // stops at 0.
        GameDriver.move(1190, 620);
        GameDriver.up(1190, 620);
        assertEquals(-780, items.getX(), 1);
        GameDriver.down(10, 620);
        GameDriver.move(1190, 620);
        GameDriver.up(1190, 620);
        assertEquals(0, items.getX(), 1);

        // Closing the shop removes the child scene and returns to this LevelSelectScene with the
        // started flag cleared.
        GameDriver.tap(600, 85);
        assertNull(select.getChildScene());
        assertFalse(LevelSelectScene.started);
        assertEquals(select, GameDriver.scene());
    }

    /**
     * The tap at (720, 602) opens the shop from the given menu, and the one at (600, 85) must
     * return to that same menu.
     */
    static void shopOpensAndCloses(org.andengine.c.c.e menu) {
        GameDriver.tap(720, 602);
        assertTrue(GameDriver.scene() instanceof ShopScene);
        GameDriver.tap(600, 85);
        assertEquals(menu, GameDriver.scene());
    }

    @Test
    public void pauseMenuOpensShopResumesRestartsAndGoesToTheLevelsSection() {
        LevelScene level = GameDriver.play(1);
        GameDriver.tap(1130, 640);
        PauseMenuScene pause = (PauseMenuScene) GameDriver.scene();
        assertTrue(level.paused);
        shopOpensAndCloses(pause);
        // The buttons at 480 and 600 each start an activity for a result with its own request
        // code.
        GameDriver.tap(480, 602);
        assertEquals(1234567, shadowOf(GameManager.getInstance().activity).getNextStartedActivityForResult().requestCode);
        GameDriver.tap(600, 602);
        assertEquals(123456, shadowOf(GameManager.getInstance().activity).getNextStartedActivityForResult().requestCode);

        // Resuming unpauses the level and moves the HUD back to y = 0.
        GameDriver.tap(400, 102);
        assertEquals(level, GameDriver.scene());
        assertFalse(level.paused);
        assertEquals(0, level.hud.getY(), 0.1);

        GameDriver.tap(1130, 640);
        // Restart builds a new LevelScene for the same level number within 2.5 s.
        GameDriver.tap(600, 102);
        GameDriver.run(2.5f);
        LevelScene again = (LevelScene) GameDriver.scene();
        assertTrue(again != level);
        assertEquals(1, again.levelNumber);

        // Leaving level 21 for level select opens section 1, not section 0.
        level = GameDriver.play(21);
        GameDriver.tap(1130, 640);
        GameDriver.tap(800, 102);
        GameDriver.run(0.5f);
        assertEquals(1, ((LevelSelectScene) GameDriver.scene()).currentSection);
    }

    @Test
    public void gameOverMenuOpensShopAndReplays() {
        LevelScene level = GameDriver.play(1);
        // Each life loss needs 2.5 s to play out, and the third brings up the game-over menu.
        for (int i = 0; i < 3; i++) {
            level.loseLife();
            GameDriver.run(2.5f);
        }
        LevelMenuScene menu = (LevelMenuScene) GameDriver.scene();
        assertTrue(shows("Game over"));
        shopOpensAndCloses(menu);
        // Replaying from game over builds a new level and clears gameOver.
        GameDriver.tap(480, 102);
        GameDriver.run(2.5f);
        LevelScene again = (LevelScene) GameDriver.scene();
        assertTrue(again != level);
        assertFalse(GameManager.getInstance().gameOver);
    }

    @Test
    public void resultsCountUpSaveTheBestAndGoToTheNextLevel() {
        LevelScene level = GameDriver.play(1);
        // The best score is saved as soon as the results appear, here as "1600,3" under "points0".
        level.environment.showResults(level, level.camera, 1, 1500, 2, 3, 2000f, 0, 10);
        assertEquals("1600,3", GameDriver.prefs("levels").getString("points0", ""));
        // A tap on next while the results are still counting keeps the level as the engine's
        // scene.
        GameDriver.tap(750, 82);
        assertEquals(level, GameManager.getInstance().engine.getScene());
        GameDriver.run(4);
        assertTrue(shows("New high score!"));
        assertEquals(0, GameDriver.find(level.environment, org.andengine.c.e.f.class, 80, 0).aM);

        GameDriver.tap(450, 82);
        GameDriver.run(2.5f);
        level = (LevelScene) GameManager.getInstance().engine.getScene();
        // A lower result of 500 keeps the saved "1600,3" and shows "Best 1600" in place of a new
        // high score.
        level.environment.showResults(level, level.camera, 1, 500, 0, 0, 2000f, 0, 10);
        GameDriver.run(4);
        assertEquals("1600,3", GameDriver.prefs("levels").getString("points0", ""));
        assertTrue(shows("Best 1600"));
        assertEquals(1, GameDriver.find(level.environment, org.andengine.c.e.f.class, -80, 0).aM);

        GameDriver.tap(750, 82);
        GameDriver.run(2.5f);
        level = (LevelScene) GameManager.getInstance().engine.getScene();
        assertEquals(2, level.levelNumber);
        // The first result saved for level 2 is a new high score even with 0 points.
        level.environment.showResults(level, level.camera, 2, 0, 0, 0, 2000f, 0, 3);
        GameDriver.run(4);
        assertTrue(shows("New high score!"));
    }

    @Test
    public void backKeyReturnsFromLevelSelectAndTheResetOverlayToTheMainMenu() {
        GameDriver.levelSelect();
        GameActivity activity = GameManager.getInstance().activity;
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With the shop open from level select, the back key is handled but the shop stays on
        // screen, and the close tap dismisses it.
        GameDriver.tap(1080, 120);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        GameDriver.run(0.5f);
        assertTrue(GameDriver.scene() instanceof ShopScene);
        GameDriver.tap(600, 85);

        // Back from level select goes to the main menu.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        GameDriver.run(0.5f);
        assertTrue(SceneLoader.getInstance().currentScreen instanceof MainMenuScene);
        int areas = GameDriver.scene().getTouchAreas().size();
        // The tap at (600, 170) opens the reset overlay. Back closes it: the play button returns,
        // the reset button is gone, and the touch area count is what it was before.
        GameDriver.tap(600, 170);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        GameDriver.run(0.1f);
        assertTrue(shows("button play_button at 600,500"));
        assertFalse(shows("reset_levels_button"));
        assertEquals(areas, GameDriver.scene().getTouchAreas().size());
    }
}

package super_.adventure.world.jungle.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import super_.adventure.world.jungle.GameDriver;
import super_.adventure.world.jungle.billing.BillingMenu;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static void collect(org.andengine.c.a_2 e, List<org.andengine.c.a_2> out) {
        out.add(e);
        for (int i = 0; i < e.getChildCount(); i++) {
            collect(e.getChildByIndex(i), out);
        }
    }

    static <T> T find(org.andengine.c.a_2 root, Class<T> type, float x, float y) {
        List<org.andengine.c.a_2> all = new ArrayList<>();
        collect(root, all);
        for (org.andengine.c.a_2 e : all) {
            if (e.getClass() == type && Math.abs(e.getX() - x) < 1 && Math.abs(e.getY() - y) < 1) {
                return type.cast(e);
            }
        }
        return null;
    }

    static LevelSelectScene openLevelSelect() {
        GameDriver.start();
        SceneLoader.getInstance().loadLevelSelectScene(GameManager.getInstance().engine);
        GameDriver.run(0.5f);
        return (LevelSelectScene) GameDriver.scene();
    }

    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static String text(org.andengine.c.a_2 root) {
        List<org.andengine.c.a_2> all = new ArrayList<>();
        collect(root, all);
        StringBuilder sb = new StringBuilder();
        for (org.andengine.c.a_2 e : all) {
            if (e instanceof org.andengine.c.f.b_2) {
                sb.append(((org.andengine.c.f.b_2) e).getText()).append('\n');
            }
        }
        return sb.toString();
    }

    @Test
    public void levelSelectShowsProgressScrollsAndOffersLockedSection() {
        prefs("levels").edit().putString("points0", "1200,3;900,2").commit();
        LevelSelectScene select = openLevelSelect();
        LevelButton level3 = find(select.levelLayer, LevelButton.class, 600, 590);
        LevelButton level4 = find(select.levelLayer, LevelButton.class, 750, 590);
        assertTrue(select.getTouchAreas().contains(level3));
        assertFalse(select.getTouchAreas().contains(level4));
        assertEquals(2, level4.aM);
        assertEquals(2, find(select.levelLayer, org.andengine.c.e.f.class, 300, 540).aM);
        assertEquals(1, find(select.levelLayer, org.andengine.c.e.f.class, 450, 540).aM);
        assertNull(find(select.levelLayer, org.andengine.c.e.f.class, 600, 540));

        List<org.andengine.c.a_2> all = new ArrayList<>();
        collect(select, all);
        BillingMenu offer = null;
        for (org.andengine.c.a_2 e : all) {
            if (e instanceof BillingMenu) {
                offer = (BillingMenu) e;
            }
        }
        assertNotNull(offer);
        assertFalse(offer.isVisible());

        GameDriver.tap(1120, 370);
        GameDriver.run(2);
        assertEquals(1, select.currentSection);
        assertEquals(-1200, select.levelLayer.getX(), 1);
        assertTrue(offer.isVisible());
        assertTrue(text(offer).contains("Unlock World 2 3$"));

        GameDriver.tap(600, 365);
        GameDriver.run(0.1f);
        assertTrue(logged("BillingHelper", "purchase unlock_world_2 unpaid"));
        assertFalse(prefs("in_app_billing_prefs").getBoolean("world_unlocked1", false));
        assertTrue(offer.isVisible());

        GameDriver.tap(80, 370);
        GameDriver.run(2);
        assertEquals(0, select.currentSection);
        assertFalse(offer.isVisible());
    }

    @Test
    public void shopFromLevelSelectBuysWithCoinsRefusesWhenShortScrollsAndCloses() {
        prefs("play_games").edit().putInt("coinsCollectedGP", 250).commit();
        prefs("levels").edit().putBoolean("world_unlocked1", true).commit();
        LevelSelectScene select = openLevelSelect();
        GameDriver.tap(1080, 120);
        GameDriver.run(0.1f);
        ShopScene shop = (ShopScene) select.getChildScene();
        assertTrue(text(shop).contains("Coins 250"));

        GameDriver.tap(150, 250);
        assertEquals(50, prefs("play_games").getInt("coinsCollectedGP", 0));
        assertTrue(prefs("in_app_billing_prefs").getBoolean("mushroom", false));
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast());
        assertTrue(text(shop).contains("Coins 50"));

        GameDriver.tap(410, 250);
        assertEquals(50, prefs("play_games").getInt("coinsCollectedGP", 0));
        assertFalse(prefs("in_app_billing_prefs").getBoolean("flower", false));
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());

        GameDriver.tap(1190, 250);
        assertEquals("Error while inviting friend", ShadowToast.getTextOfLatestToast());

        org.andengine.c.a_2 items = shop.getChildByIndex(1);
        GameDriver.down(1190, 620);
        GameDriver.move(10, 620);
        GameDriver.up(10, 620);
        assertEquals(-1180, items.getX(), 1);
        GameDriver.tap(270, 250);
        GameDriver.run(0.1f);
        assertTrue(logged("BillingHelper", "purchase buy_200_coins unpaid"));
        assertEquals(50, prefs("play_games").getInt("coinsCollectedGP", 0));

        GameDriver.down(1190, 620);
        GameDriver.move(10, 620);
        GameDriver.up(10, 620);
        assertEquals(-1960, items.getX(), 1);
        GameDriver.tap(530, 250);
        GameDriver.tap(790, 250);
        GameDriver.run(0.1f);
        assertFalse(logged("BillingHelper", "purchase unlock_world_2"));
        assertTrue(logged("BillingHelper", "purchase unlock_level_41 unpaid"));
        GameDriver.down(10, 620);
        GameDriver.move(1190, 620);
        GameDriver.up(1190, 620);
        assertEquals(-780, items.getX(), 1);
        GameDriver.down(10, 620);
        GameDriver.move(1190, 620);
        GameDriver.up(1190, 620);
        assertEquals(0, items.getX(), 1);

        GameDriver.tap(600, 85);
        GameDriver.run(0.1f);
        assertNull(select.getChildScene());
        assertFalse(LevelSelectScene.started);
        assertFalse(GameManager.getInstance().shopOpen);
        assertEquals(select, GameDriver.scene());
    }

    static LevelScene startLevel(int number) {
        GameDriver.start();
        SceneLoader.getInstance().loadLevelScene(GameManager.getInstance().engine, number);
        GameDriver.run(2.5f);
        return (LevelScene) GameManager.getInstance().engine.getScene();
    }

    static void shopOpensAndCloses(org.andengine.c.c.e menu) {
        GameDriver.tap(720, 602);
        GameDriver.run(0.1f);
        assertTrue(GameDriver.scene() instanceof ShopScene);
        GameDriver.tap(600, 85);
        GameDriver.run(0.1f);
        assertEquals(menu, GameDriver.scene());
    }

    @Test
    public void pauseMenuOpensShopResumesRestartsAndGoesToTheLevelsSection() {
        LevelScene level = startLevel(1);
        GameDriver.tap(1130, 640);
        PauseMenuScene pause = (PauseMenuScene) GameDriver.scene();
        assertTrue(level.paused);
        shopOpensAndCloses(pause);

        GameDriver.tap(400, 102);
        assertEquals(level, GameDriver.scene());
        assertFalse(level.paused);
        assertEquals(0, level.hud.getY(), 0.1);

        GameDriver.tap(1130, 640);
        GameDriver.tap(600, 102);
        GameDriver.run(2.5f);
        LevelScene again = (LevelScene) GameDriver.scene();
        assertTrue(again != level);
        assertEquals(1, again.levelNumber);

        level = startLevel(21);
        GameDriver.tap(1130, 640);
        GameDriver.tap(800, 102);
        GameDriver.run(0.5f);
        assertEquals(1, ((LevelSelectScene) GameDriver.scene()).currentSection);
    }

    @Test
    public void gameOverMenuOpensShopAndReplays() {
        LevelScene level = startLevel(1);
        for (int i = 0; i < 3; i++) {
            level.loseLife();
            GameDriver.run(2.5f);
        }
        LevelMenuScene menu = (LevelMenuScene) GameDriver.scene();
        assertTrue(text(menu).contains("Game over"));
        shopOpensAndCloses(menu);
        GameDriver.tap(480, 102);
        GameDriver.run(2.5f);
        LevelScene again = (LevelScene) GameDriver.scene();
        assertTrue(again != level);
        assertFalse(GameManager.getInstance().gameOver);
    }

    @Test
    public void resultsCountUpSaveTheBestAndGoToTheNextLevel() {
        LevelScene level = startLevel(1);
        level.environment.showResults(level, level.camera, 1, 1500, 2, 3, 2000f, 0, 10);
        assertEquals("1600,3", prefs("levels").getString("points0", ""));
        GameDriver.tap(750, 82);
        assertEquals(level, GameManager.getInstance().engine.getScene());
        GameDriver.run(3);
        assertTrue(text(level.environment).contains("New high score!"));
        assertEquals(0, find(level.environment, org.andengine.c.e.f.class, 80, 0).aM);

        GameDriver.tap(450, 82);
        GameDriver.run(2.5f);
        level = (LevelScene) GameManager.getInstance().engine.getScene();
        level.environment.showResults(level, level.camera, 1, 500, 0, 0, 2000f, 0, 10);
        GameDriver.run(3);
        assertEquals("1600,3", prefs("levels").getString("points0", ""));
        assertTrue(text(level.environment).contains("Best 1600"));
        assertEquals(1, find(level.environment, org.andengine.c.e.f.class, -80, 0).aM);

        GameDriver.tap(750, 82);
        GameDriver.run(2.5f);
        assertEquals(2, ((LevelScene) GameManager.getInstance().engine.getScene()).levelNumber);
    }
}

/*
 * Robolectric tests of start-up and the main menu, each building a new GameActivity and seeding or
 * reading shared preferences through GameDriver. They check that the intro gives way to the menu
 * with volumes read from saved preferences, that the options slider changes the volume and keeps
 * it across a restart, that info closes on the back key, and that the reset overlay can be
 * cancelled without leaving extra touch areas or can clear all saved progress.
 */
package super_.adventure.world.jungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;
import super_.adventure.world.jungle.menu.OptionsScene;
import super_.adventure.world.jungle.scene.InfoScene;
import super_.adventure.world.jungle.scene.IntroScene;
import super_.adventure.world.jungle.scene.LevelSelectScene;
import super_.adventure.world.jungle.scene.MainMenuScene;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void introGivesWayToMainMenuWithSavedVolumes() {
        GameDriver.prefs("sound").edit().putFloat("sound_effects", 0.25f).putFloat("sound_music", 0.75f).commit();
        // Built directly rather than through GameDriver.start, which would run until the menu and
        // skip past the intro; any earlier engine is stopped first, as start does.
        if (GameManager.getInstance().engine != null) GameManager.getInstance().engine.stop();
        Robolectric.buildActivity(GameActivity.class).setup();
        assertTrue(SceneLoader.getInstance().currentScreen instanceof IntroScene);
        // Four seconds of clock must be enough for the intro to finish here, whereas start allows
        // up to ten.
        GameDriver.run(4f);
        assertTrue(SceneLoader.getInstance().currentScreen instanceof MainMenuScene);
        assertEquals(0.25f, GameManager.getInstance().engine.c().a(), 0.001f);
        assertEquals(0.75f, GameManager.getInstance().engine.d().a(), 0.001f);
    }

    @Test
    public void optionsSliderSetsAndKeepsTheVolume() {
        GameDriver.start();
        GameDriver.tap(600, 390);
        assertTrue(GameDriver.scene() instanceof OptionsScene);
        // Drags from x 800 to 900 at y 700 in two moves; the result must be 0.5 both in the engine
        // and in the "sound" preferences, and still 0.5 after a fresh start reloads them.
        GameDriver.down(800, 700);
        GameDriver.move(850, 700);
        GameDriver.move(900, 700);
        GameDriver.up(900, 700);
        GameDriver.run(0.1f);
        assertEquals(0.5f, GameManager.getInstance().engine.c().a(), 0.001f);
        assertEquals(0.5f, GameDriver.prefs("sound").getFloat("sound_effects", 1f), 0.001f);
        GameDriver.tap(600, 290);
        assertTrue(GameDriver.scene() instanceof org.andengine.c.c.b.a_2);
        GameDriver.start();
        assertEquals(0.5f, GameManager.getInstance().engine.c().a(), 0.001f);
    }

    @Test
    public void infoShowsItsTextUntilBack() {
        GameActivity activity = GameDriver.start();
        GameDriver.tap(600, 280);
        assertTrue(GameDriver.scene() instanceof InfoScene);
        assertTrue(GameDriver.screen(), GameDriver.screen().contains("Run and jump through 80 levels"));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        GameDriver.run(0.1f);
        assertTrue(GameDriver.scene() instanceof org.andengine.c.c.b.a_2);
    }

    @Test
    public void resetOverlayClearsSavedProgress() {
        GameDriver.prefs("levels").edit().putString("points0", "3;2;1").putBoolean("world_unlocked1", true).commit();
        GameDriver.start();
        // Counted before the overlay opens; after cancelling, the count must be the same, so the
        // overlay's buttons may not stay behind as touch areas.
        int areas = GameDriver.scene().getTouchAreas().size();
        GameDriver.tap(600, 170);
        GameDriver.tap(480, 400);
        GameDriver.run(0.5f);
        assertEquals(areas, GameDriver.scene().getTouchAreas().size());
        // The second round taps the other overlay point; afterwards the "levels" preferences must
        // be empty and the game must be on level select.
        GameDriver.tap(600, 170);
        GameDriver.tap(720, 400);
        GameDriver.run(1f);
        assertTrue(GameDriver.prefs("levels").getAll().isEmpty());
        assertTrue(SceneLoader.getInstance().currentScreen instanceof LevelSelectScene);
    }
}

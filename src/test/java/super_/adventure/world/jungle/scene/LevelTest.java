/*
 * Plays real levels through touch input: holding the on-screen right button, tapping jump and
 * advancing the clock with GameDriver. runTo is the shared route-runner, and LevelTest's button
 * coordinates are also used by BlocksTest. The tests cover finishing level 1 and checking saved
 * progress in level select, the time running out, and leaving a bonus area reached by balloon.
 */
package super_.adventure.world.jungle.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import super_.adventure.world.jungle.GameDriver;
import super_.adventure.world.jungle.boss.BaseEnemy;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.menu.Environment;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    /**
     * Screen coordinates of the right and jump buttons, both at y = 90.
     */
    static final float RIGHT_X = 270, JUMP_X = 1090, BUTTON_Y = 90;

    /** Holds "right" until the player reaches x, jumping over the gaps and pipes it meets. */
    static void runTo(LevelScene scene, float x, float... jumpsAt) {
        // Presses right once and holds it. Each frame is 1/60 s, and 900 frames cap the walk at 15
        // s of game time.
        GameDriver.down(RIGHT_X, BUTTON_Y);
        for (int i = 0; i < 900 && scene.player.getX() < x && !scene.levelCompleted; i++) {
            for (float at : jumpsAt) {
                // Taps jump only within 25 px of a listed x and while airJumps is above 0, so one
                // gap is never jumped twice in the air.
                if (Math.abs(scene.player.getX() - at) < 25 && scene.player.airJumps > 0) {
                    GameDriver.tap(JUMP_X, BUTTON_Y);
                }
            }
            GameDriver.run(1 / 60f);
        }
        GameDriver.up(RIGHT_X, BUTTON_Y);
        // Right is released, and the 0.3 s run lets the player settle before the caller checks
        // positions.
        GameDriver.run(0.3f);
    }

    /**
     * Returns the first direct child of that type, or null if none. Deeper descendants are not
     * searched.
     */
    static <T> T child(org.andengine.c.a_2 parent, Class<T> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildByIndex(i))) {
                return type.cast(parent.getChildByIndex(i));
            }
        }
        return null;
    }

    @Test
    public void levelOneIsPlayedToItsFlagAndLevelSelectShowsIt() {
        LevelScene scene = GameDriver.play(1);
        // Stops at x = 470, where the jump that follows collects at least one coin.
        runTo(scene, 470);
        GameDriver.tap(JUMP_X, BUTTON_Y);
        GameDriver.run(1f);
        assertTrue(scene.coinsCollected >= 1);

        BaseEnemy snail = child(scene, SnailEnemy.class);
        for (int i = 0; i < 600 && !snail.dead; i++) {
            // Jumps when the snail is less than 80 px ahead, and the player lands on it. Killing
            // it by stomp keeps all 3 lives.
            if (scene.player.airJumps > 0 && snail.getX() - scene.player.getX() < 80) {
                GameDriver.tap(JUMP_X, BUTTON_Y);
            }
            GameDriver.run(1 / 60f);
        }
        assertTrue(snail.dead);
        assertEquals(3, scene.lives);

        // Running to 1700 with no jumps falls into a gap. After 3 s the player has one life fewer,
        // is alive again at spawnX, and the HUD reads "Lives 2".
        runTo(scene, 1700);
        GameDriver.run(3f);
        assertEquals(2, scene.lives);
        assertEquals(scene.spawnX, scene.player.getX(), 1);
        assertFalse(scene.player.dead);
        assertTrue(GameDriver.screen().contains("text \"Lives 2\""));

        // Jumps at x = 1510 and x = 2135 clear the gaps on the way to the flag at 3400.
        runTo(scene, 3400, 1510, 2135);
        assertTrue(scene.levelCompleted);
        GameDriver.run(5f);
        Environment results = scene.environment;
        assertEquals(3, results.stars);
        // Level 1's progress is stored under "points0" as the total points, a comma, and the star
        // count.
        assertEquals(results.total + ",3", GameDriver.prefs("levels").getString("points0", ""));
        assertEquals(scene.coinsCollected, GameDriver.prefs("play_games").getInt("coinsCollectedGP", -1));

        // The tap at (750, 82) leads to level 2. Pausing and tapping (800, 102) then opens level
        // select.
        GameDriver.tap(750, 82);
        GameDriver.run(3f);
        assertEquals(2, GameManager.getInstance().levelScene.levelNumber);
        GameDriver.tap(1130, 640);
        GameDriver.tap(800, 102);
        GameDriver.run(2f);
        LevelSelectScene select = (LevelSelectScene) GameDriver.scene();
        // Level buttons sit 150 px apart, at 300 for level 1, 450 for level 2 and 600 for level 3.
        // Finishing level 1 makes level 2 touchable, but not level 3.
        assertEquals(2, GameDriver.find(select.levelLayer, org.andengine.c.e.f.class, 300, 540).aM);
        assertTrue(select.getTouchAreas().contains(GameDriver.find(select.levelLayer, LevelButton.class, 450, 590)));
        assertFalse(select.getTouchAreas().contains(GameDriver.find(select.levelLayer, LevelButton.class, 600, 590)));
    }

    @Test
    public void timeUpCostsOneLifeAndTheLastOneEndsTheGame() {
        LevelScene scene = GameDriver.play(1);
        // With 2 seconds left, 4 s of play runs the clock out once. The player loses a life, and
        // the level restarts with the time back within 3 of START_TIME.
        scene.timeLeft = 2;
        GameDriver.run(4f);
        assertEquals(2, scene.lives);
        GameDriver.run(2f);
        assertTrue(scene.started && !scene.player.dead);
        assertEquals(LevelScene.START_TIME, scene.timeLeft, 3);

        // On the last life the timeout ends the game: gameOver is set, the menu shows "Time up",
        // and lives reach 0.
        scene.lives = 1;
        scene.timeLeft = 1;
        GameDriver.run(4f);
        assertTrue(GameManager.getInstance().gameOver);
        assertTrue(GameDriver.scene() instanceof LevelMenuScene);
        assertTrue(GameDriver.screen().contains("Time up"));
        assertEquals(0, scene.lives);
    }

    @Test
    public void theExitOfABonusAreaEnteredByBalloonLeadsBackIntoTheLevel() {
        LevelScene scene = GameDriver.play(4);
        runTo(scene, 500);
        GameDriver.tap(JUMP_X, BUTTON_Y);
        GameDriver.run(3f);
        // Puts the player at (512, 330) after the balloon block has been hit. Within 4 s the
        // player has passed bonusX.
        scene.player.body.setTransform(512 / 32f, 330 / 32f, 0);
        GameDriver.run(4f);
        assertTrue(scene.player.getX() > scene.bonusX);
        // Moves the player to the bonus area's exit at (4848, 180) and holds a press at (190,
        // 220). The player comes back into the level at x = 800, give or take 50.
        scene.player.body.setTransform(4848 / 32f, 180 / 32f, 0);
        GameDriver.run(0.5f);
        GameDriver.down(190, 220);
        GameDriver.run(2f);
        assertEquals(800, scene.player.getX(), 50);
    }
}

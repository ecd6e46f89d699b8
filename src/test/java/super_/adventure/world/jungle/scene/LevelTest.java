package super_.adventure.world.jungle.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import super_.adventure.world.jungle.GameDriver;
import super_.adventure.world.jungle.boss.BaseEnemy;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    static final float LEFT_X = 110, RIGHT_X = 270, JUMP_X = 1090, BUTTON_Y = 90;

    static LevelScene play(int level) {
        GameDriver.start();
        SceneLoader.getInstance().loadLevelScene(GameManager.getInstance().engine, level);
        GameDriver.run(2.5f);
        LevelScene scene = GameManager.getInstance().levelScene;
        assertTrue(scene.started);
        return scene;
    }

    static void runTo(LevelScene scene, float x) {
        GameDriver.down(RIGHT_X, BUTTON_Y);
        for (int i = 0; i < 600 && scene.player.getX() < x; i++) {
            GameDriver.run(1 / 60f);
        }
        GameDriver.up(RIGHT_X, BUTTON_Y);
        GameDriver.run(0.3f);
    }

    @Test
    public void levelOneIsPlayedToItsFlag() {
        LevelScene scene = play(1);
        runTo(scene, 470);
        GameDriver.tap(JUMP_X, BUTTON_Y);
        GameDriver.run(1f);
        System.out.println("coins " + scene.coinsCollected + " score " + scene.score + " p " + scene.player.getX() + "," + scene.player.getY());

        BaseEnemy snail = null;
        for (int i = 0; i < scene.getChildCount(); i++) {
            if (scene.getChildByIndex(i) instanceof SnailEnemy) {
                snail = (BaseEnemy) scene.getChildByIndex(i);
            }
        }
        for (int i = 0; i < 600 && !snail.dead && !scene.player.dead; i++) {
            if (scene.player.airJumps > 0 && snail.getX() - scene.player.getX() < 80) {
                GameDriver.tap(JUMP_X, BUTTON_Y);
            }
            GameDriver.run(1 / 60f);
            if (i % 10 == 0) System.out.println("snail " + snail.getX() + "," + snail.getY() + " p " + scene.player.getX() + "," + scene.player.getY() + " dead " + snail.dead + " act " + snail.activated);
        }
        System.out.println("snail dead " + snail.dead + " kills " + scene.enemiesKilled + " lives " + scene.lives);

        runTo(scene, 1700);
        System.out.println("after pit p " + scene.player.getX() + "," + scene.player.getY() + " lives " + scene.lives);
        GameDriver.run(3f);
        System.out.println("respawned p " + scene.player.getX() + "," + scene.player.getY() + " lives " + scene.lives + " started " + scene.started + " dead " + scene.player.dead);

        GameDriver.down(RIGHT_X, BUTTON_Y);
        for (int i = 0; i < 900 && scene.player.getX() < 3300 && !scene.levelCompleted; i++) {
            float px = scene.player.getX();
            if ((px > 1480 && px < 1540 || px > 2110 && px < 2160) && scene.player.airJumps > 0) {
                GameDriver.tap(JUMP_X, BUTTON_Y);
            }
            GameDriver.run(1 / 60f);
        }
        GameDriver.up(RIGHT_X, BUTTON_Y);
        System.out.println("flag p " + scene.player.getX() + "," + scene.player.getY() + " done " + scene.levelCompleted);
        GameDriver.run(5f);
        System.out.println(GameDriver.screen());
        System.out.println("points0 " + MenusTest.prefs("levels").getString("points0", "-") + " coinsGP " + MenusTest.prefs("play_games").getInt("coinsCollectedGP", -1));
        GameDriver.tap(750, 82);
        GameDriver.run(3f);
        System.out.println("next level " + GameManager.getInstance().currentLevel + " " + GameDriver.scene());
    }
}

/*
 * Boss that ends the level. Each frame it turns player contact into a new facingLeft value and
 * tests every active bullet against itself. attack() plays an animation whose ShakeCallback spawns
 * ShakeBody projectiles. Those projectiles write the same facingLeft flag through their callback.
 * onDefeat saves the unlocked world, unlocks achievements while the games client is connected,
 * adds the finish bonuses, shows the results, saves the remaining bullets and deactivates the
 * boss.
 */
package super_.adventure.world.jungle.scene;

import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;

import super_.adventure.world.jungle.boss.BossEnemy;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.menu.Environment;
import super_.adventure.world.jungle.player.PlayerEntity;

/**
 * The boss at the end of a level; defeating it completes the level.
 *
 * On defeat it unlocks the next world, unlocks achievements, adds the
 * level bonus and shows the results menu.
 */
final class LevelFinish extends BossEnemy {

    final LevelScene levelScene;
    final int bossNumber;
    /**
     * Shared with every ShakeBody this boss spawns, because each of them writes this field too.
     */
    boolean facingLeft = false;
    /**
     * Cleared at the start of every attack().
     */
    boolean attackReady;

    LevelFinish(LevelScene levelScene, float x, float y,
                org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo,
                org.andengine.d.a.a.e physicsWorld,
                BodyDef.BodyType bodyType, FixtureDef fixtureDef,
                org.andengine.b.a.a_2 camera,
                int hitPoints, PlayerEntity playerEntity,
                LevelScene gameScene, int bossNumber) {
        super(x, y, texture, vbo, physicsWorld, bodyType,
                fixtureDef, camera, hitPoints,
                playerEntity, gameScene);
        this.levelScene = levelScene;
        this.bossNumber = bossNumber;
    }

    @Override
    public void updateBehavior() {
        // BOUNCE clears facingLeft, PASS and DAMAGE set it, and other results keep it.
        switch (LevelScene.resolveDirection(levelScene, levelScene.player, this, facingLeft, true)) {
            case BOUNCE: facingLeft = false; break;
            case PASS: facingLeft = true; break;
            case DAMAGE: facingLeft = true; break;
            default: break;
        }
        int i = 0;
        while (i < levelScene.bullets.size()) {
            if (!dead
                    && levelScene.bullets.get(i).body.isActive()
                    && a(
                            levelScene.bullets.get(i))) {
                // Unlike ShakeBody, nothing is assigned to variant before onHit().
                onHit();
                levelScene.bullets.get(i).destroy();
            }
            i++;
        }
    }

    @Override
    public void onDefeat() {
        // levelCompleted is set before any preference, achievement or score work.
        levelScene.levelCompleted = true;
        SharedPreferences prefs = GameManager.getInstance().activity.getSharedPreferences(
                "levels", 0);
        // Each world spans 21 level numbers. For example, levels 0 to 20 give world 1, level 21
        // gives 2, and level 45 gives 45 / 21 + 1 = 3.
        int worldIndex = (levelScene.levelNumber / 21) + 1;
        // commit() writes synchronously, so the unlock is stored before the rest of the defeat
        // logic runs.
        prefs.edit().putBoolean("world_unlocked" + worldIndex, true).commit();
        // string resource ids of the achievements
        int achievement1 = 0;
        // A worldIndex above 3 leaves achievement1 at 0. That skips both unlocks below, the
        // per-boss one included.
        if (worldIndex == 1) achievement1 = 2131165281;
        else if (worldIndex == 2)             achievement1 = 2131165282;
        else if (worldIndex == 3)             achievement1 = 2131165283;
        int achievement2 = 0;
        // Only bosses 1 to 8 are mapped; any other bossNumber leaves achievement2 at 0.
        switch (bossNumber) {
            case 1: achievement2 = 2131165266; break;
            case 2: achievement2 = 2131165268; break;
            case 3: achievement2 = 2131165269; break;
            case 4: achievement2 = 2131165270; break;
            case 5: achievement2 = 2131165274; break;
            case 6: achievement2 = 2131165275; break;
            case 7: achievement2 = 2131165276; break;
            case 8: achievement2 = 2131165277; break;
        }
        // Both unlocks depend on the client being connected and on achievement1 being nonzero.
        if (GameManager.getInstance().apiClient.isConnected()
                && achievement1 != 0) {
            Games.Achievements.unlock(GameManager.getInstance().apiClient,
                    GameManager.getInstance().activity.getString(achievement1));
            Games.Achievements.unlock(GameManager.getInstance().apiClient,
                    GameManager.getInstance().activity.getString(achievement2));
        }
        // The two branches differ only in the menu used and the extra unlock for boss 8.
        if (bossNumber == 8) {
            // Boss 8 shows a new Environment and unlocks one more achievement. Other bosses reuse
            // levelScene.environment.
            Environment winMenu = new Environment(levelScene.vertexBuffer);
            // This extra unlock checks only the connection, not achievement1.
            if (GameManager.getInstance().apiClient.isConnected()) {
                Games.Achievements.unlock(GameManager.getInstance().apiClient,
                        GameManager.getInstance().activity.getString(2131165279));
            }
            // The finish bonus is 7000 through addScore, plus scoreMultiplier * 500 added straight
            // to score. For example, a multiplier of 3 adds 1500 more.
            levelScene.addScore(7000);
            levelScene.player.stop();
            if (levelScene.hud != null) {
                levelScene.hud.f();
            }
            if (levelScene.game.finishSound != null) {
                levelScene.game.finishSound.e();
            }
            // The player is marked finished before the results are shown.
            levelScene.player.finished = true;
            levelScene.score += levelScene.player.scoreMultiplier * 500;
            // score is read after both bonuses, so the results include them.
            winMenu.showResults(levelScene, levelScene.camera,
                    levelScene.levelNumber,
                    levelScene.score,
                    levelScene.enemiesKilled,
                    levelScene.coinsCollected,
                    levelScene.stageEndX,
                    levelScene.lifeBonus,
                    levelScene.timeLeft);
            // The remaining bullets are stored in the same "levels" preferences as the world
            // unlock.
            prefs.edit().putInt("bullets",
                            levelScene.bulletsLeft).commit();
            // deactivate() is called last, after all score and preference updates.
            deactivate();
        } else {
            // Same finish steps as the boss 8 branch, but the results go through the scene's
            // existing environment.
            levelScene.addScore(7000);
            levelScene.player.stop();
            if (levelScene.hud != null) {
                levelScene.hud.f();
            }
            if (levelScene.game.finishSound != null) {
                levelScene.game.finishSound.e();
            }
            levelScene.player.finished = true;
            levelScene.score += levelScene.player.scoreMultiplier * 500;
            levelScene.environment.showResults(levelScene, levelScene.camera,
                    levelScene.levelNumber,
                    levelScene.score,
                    levelScene.enemiesKilled,
                    levelScene.coinsCollected,
                    levelScene.stageEndX,
                    levelScene.lifeBonus,
                    levelScene.timeLeft);
            prefs.edit().putInt("bullets",
                            levelScene.bulletsLeft).commit();
            deactivate();
        }
    }

    @Override
    public void attack() {
        attackReady = false;
        // Passes eight durations, two of 0 followed by six of 150. The ShakeCallback reacts to
        // frame 6 by spawning a ShakeBody.
        b(
            new long[] { 0, 0, 150, 150, 150, 150, 150, 150 },
                new ShakeCallback(this));
    }
}

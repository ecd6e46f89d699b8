/*
 * Results overlay built by showResults when a level ends. It computes the total and the star
 * count, merges them into the saved per-level records, builds the texts, stars and buttons hidden,
 * and attaches a ShowButtonsCallback with 1.0f. initEnd sets unlocked and hands total, max and
 * both texts to a ScoreCountCallback attached to scoreText.
 */
package super_.adventure.world.jungle.menu;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;

import org.andengine.c.f.b_2;

import super_.adventure.world.jungle.R;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.scene.LevelScene;

/**
 * Results panel of a finished level: the score counts up, two stars light at 60% and 80% of max,
 * the best score is shown, and replay, next level, achievements and leaderboards buttons appear
 * after a second. showResults also saves the level's entry for level select.
 */
public class Environment extends org.andengine.c.a_2 {
    final org.andengine.opengl.d.e vbom;
    boolean unlocked = false;
    GoogleApiClient apiClient;
    org.andengine.c.a_2 restartButton;
    org.andengine.c.a_2 nextLevelButton;
    org.andengine.c.a_2 achievementsButton;
    org.andengine.c.a_2 leaderboardsButton;
    org.andengine.c.a_2 starRow;
    org.andengine.c.e.f star1;
    org.andengine.c.e.f star2;
    public String bestScore = "0";
    public int total;
    public int stars;
    int max;
    b_2 resultText;
    b_2 scoreText;

    public Environment(org.andengine.opengl.d.e vbom) {
        this.vbom = vbom;
    }

    public void showResults(LevelScene scene, org.andengine.b.a.a_2 camera, int level, int score, int kills, int coins,
                            float stageEndX, float lifeBonus, float timeLeft) {
        GameManager game = GameManager.getInstance();
        apiClient = game.apiClient;
        // timeLeft is cast to int before the multiply: score 500, lifeBonus 120.7 and timeLeft
        // 12.9 give 500 + 120 + 120 = 740.
        total = score + (int) lifeBonus + (int) timeLeft * 10;
        max = (int) stageEndX;
        // max is stageEndX truncated. With max 1000, a total of 600 earns 2 stars, 800 earns 3 and
        // anything lower earns 1, so stars is always 1 to 3. With max 0, any total of 0 or more
        // earns 3.
        stars = 1 + (total >= max * 6f / 10f ? 1 : 0) + (total >= max * 8f / 10f ? 1 : 0);
        save(game.activity.getSharedPreferences("levels", Context.MODE_PRIVATE), level);
        b(camera.m(), camera.n() - 250.0f);
        org.andengine.c.b.b back = new org.andengine.c.b.b(0.0f, 250.0f, game.cameraWidth, game.cameraHeight, vbom);
        back.a(org.andengine.g.a.c.a_2.b_3);
        back.h(0.5f);
        c(back);
        scoreText = new b_2(0.0f, 400.0f, game.font, game.activity.getString(2131165335) + "\t\t\t\n99999999", vbom);
        scoreText.a(game.activity.getString(2131165335) + "\t\t\t\n0");
        c(scoreText);
        resultText = new b_2(0.0f, 300.0f, game.font, "XXXXXXXXXXXXXXXXXXXXXXXX", vbom);
        resultText.a("");
        c(resultText);
        b_2 coinsText = new b_2(0.0f, 120.0f, game.font, game.activity.getString(R.string.coins) + " " + coins, vbom);
        coinsText.g(0.75f);
        c(coinsText);
        starRow = new org.andengine.c.a_2(0.0f, 210.0f);
        star1 = new org.andengine.c.e.f(-80.0f, 0.0f, game.star, vbom);
        star1.aM = 1;
        star2 = new org.andengine.c.e.f(80.0f, 0.0f, game.star, vbom);
        star2.aM = 1;
        starRow.c(star1);
        starRow.c(star2);
        restartButton = new RestartButton(this, -150.0f, game.centerRegion, vbom, game, scene, level);
        nextLevelButton = new NextLevelButton(this, 150.0f, game.leftRegion, vbom, game, scene, level);
        achievementsButton = new AchievementsButton(this, -80.0f, game.achievementsRegion, vbom);
        leaderboardsButton = new LeaderboardsButton(this, 80.0f, game.leaderboardsRegion, vbom);
        org.andengine.c.a_2[] parts = {restartButton, nextLevelButton, achievementsButton, leaderboardsButton, starRow};
        // level_final comes from a string resource; a value that is not a number throws
        // NumberFormatException here.
        int last = Integer.parseInt(game.activity.getString(R.string.level_final));
        // Every part starts hidden with b(false). From level_final on, the next-level button is
        // neither added nor passed to scene.a, and starRow is added but never passed to scene.a.
        for (org.andengine.c.a_2 part : parts) {
            part.b(false);
            if (part == nextLevelButton && level >= last) {
                continue;
            }
            c(part);
            if (part != starRow) {
                scene.a((org.andengine.c.c.d) part);
            }
        }
        scene.c(this);
        a(new org.andengine.b.b.b.b(1.0f, new ShowButtonsCallback(this)));
    }

    /**
     * Levels are stored 20 to a key as ';'-joined "total,stars" entries at index (level - 1) % 20.
     * Level 23 uses points1 at index 2: with two entries saved the new entry is appended, and with
     * only one it is not saved at all. An existing entry keeps the higher score and the higher
     * star count separately, and bestScore receives the earlier score; for a new entry bestScore
     * stays "0".
     */
    final void save(SharedPreferences prefs, int level) {
        String key = "points" + (level - 1) / 20;
        String saved = prefs.getString(key, "");
        String[] entries = saved.equals("") ? new String[0] : saved.split(";");
        int index = (level - 1) % 20;
        if (index > entries.length) {
            return;
        }
        if (index < entries.length) {
            String[] entry = entries[index].split(",");
            bestScore = entry[0];
            entries[index] = Math.max(total, Integer.parseInt(entry[0])) + "," + Math.max(stars, Integer.parseInt(entry[1]));
            saved = String.join(";", entries);
        } else {
            saved = (saved.equals("") ? "" : saved + ";") + total + "," + stars;
        }
        prefs.edit().putString(key, saved).commit();
    }

    void initEnd() {
        unlocked = true;
        scoreText.a(new org.andengine.b.b.b.b(0.05f, true, new ScoreCountCallback(this, total, max, resultText, scoreText)));
    }
}

/*
 * A repeating timer callback that counts a displayed score up from 0. Each tick adds step to
 * counter, updates the star states and rewrites val$score_text from a string resource, a tab and
 * newline gap and the counter. On a tick that overshoots, counter is clamped to val$score.
 * resultText then gets either a new-best string with a delayed sound timer or another string with
 * the parsed best score, and val$score_text.Q() is called.
 */
package super_.adventure.world.jungle.menu;

import org.andengine.c.f.b_2;

import super_.adventure.world.jungle.levelload.GameManager;

/**
 * Repeating timer tick that counts the displayed score up to val$score and sets the stars' aM as
 * the count passes fixed fractions of val$max.
 */
final class ScoreCountCallback implements org.andengine.b.b.b.a_2 {
    final Environment menu;
    final int val$score;
    final int val$max;
    final b_2 val$resultText;
    final b_2 val$score_text;
    /**
     * Starts at 0 and only grows by step, except when clamped back to val$score.
     */
    int counter;
    int step;

    @Override
    public final void a(org.andengine.b.b.b.b pTimerHandler) {
        // count the displayed score up towards the final score
        counter += step;
        // With val$max 1000, star1 is set at counter >= 600 and star2 at counter >= 800.
        if (counter >= val$max * 6F / 10F) {
            menu.star1.aM = 0;
            if (counter >= val$max * 8F / 10F)
                menu.star2.aM = 0;
        }
        // The test is strictly greater. With score 1000 and step 25, tick 40 lands on 1000 and
        // skips this block. Tick 41 reaches 1025 and is clamped. A score of 0 gives step 1, so the
        // first tick reaches 1 and is clamped straight back to 0.
        if (counter > val$score) {
            counter = val$score;
            // bestScore is parsed as an int on every pass. A new best schedules the high-score
            // sound on a 0.5 timer.
            if (val$score > Integer.parseInt(menu.bestScore)) {
                menu.a(new org.andengine.b.b.b.b(0.5F, new HighScoreSoundCallback(this)));
                val$resultText.a((new StringBuilder()).append(GameManager.getInstance().activity.getString(2131165331)).toString());
            } else {
                val$resultText.a((new StringBuilder()).append(GameManager.getInstance().activity.getString(2131165313)).append(" ").append(Integer.parseInt(menu.bestScore)).toString());
            }
            val$score_text.Q();
        }
        // Runs on every tick, the clamping one included, so after a clamp the text shows exactly
        // val$score.
        val$score_text.a((new StringBuilder()).append(GameManager.getInstance().activity.getString(2131165335)).append("\t\t\t\n").append(counter).toString());
    }

    ScoreCountCallback(Environment pEnvironment,
            int pScore, int pMax, b_2 pResultText, b_2 pScore_text) {
        menu = pEnvironment;
        val$score = pScore;
        val$max = pMax;
        val$resultText = pResultText;
        val$score_text = pScore_text;
        // Integer division. A score of 1000 gives step 25, reaching the target in 40 ticks. Any
        // score below 40 counts up in steps of 1.
        step = Math.max(1, val$score / 40);
        counter = 0;
    }
}

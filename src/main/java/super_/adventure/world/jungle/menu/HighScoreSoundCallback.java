/*
 * Takes a ScoreCountCallback and keeps it; a() reads only GameManager's shared highScoreSound,
 * which loadSounds set.
 */
package super_.adventure.world.jungle.menu;

import super_.adventure.world.jungle.levelload.GameManager;

/**
 * Delayed callback that plays the high-score sound, skipped when highScoreSound is null.
 */
final class HighScoreSoundCallback implements org.andengine.b.b.b.a_2 {
    final ScoreCountCallback scoreCounter;

    @Override
    public final void a(org.andengine.b.b.b.b pTimerHandler) {
        if (GameManager.getInstance().highScoreSound != null)
            GameManager.getInstance().highScoreSound.e();
    }

    HighScoreSoundCallback(ScoreCountCallback pOuter) {
        scoreCounter = pOuter;
    }
}

/*
 * Robolectric tests of the ad demo activity. Each test starts from a cleared log and a fully
 * set-up MainActivity, then checks what the activity and the ad classes log or report. Resume must
 * log a screen hit under the SDK tag, the second button must log exactly one no-fill message, and
 * the show and hide buttons must flip the banner singleton's isShown.
 */
package com.pelvedex.imotrackingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvedex.imotracking.ad.ImoBannerAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdDemoTest {
    private MainActivity activity;

    @Before
    public void start() {
        // Cleared before the activity is built, so the log holds only this activity's start-up
        // lines; setup() takes it through create, start and resume.
        ShadowLog.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Keeps only the message text for one tag, in the order logged.
     */
    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void resumeRecordsTheScreenHit() {
        assertTrue(log("ImoTrackingSdk").contains("hitScreen MainScreen"));
    }

    @Test
    public void interstitialButtonReportsNoFill() {
        assertTrue(activity.findViewById(R.id.button2).performClick());
        // Comparing against a one-item list also fails if anything else was logged under that tag.
        assertEquals(List.of("no fill"), log("ImoInterstitialAd"));
    }

    @Test
    public void showAndHideButtonsToggleTheBanner() {
        activity.findViewById(R.id.show).performClick();
        assertTrue(ImoBannerAd.getInstance().isShown());
        activity.findViewById(R.id.hide).performClick();
        assertFalse(ImoBannerAd.getInstance().isShown());
    }
}

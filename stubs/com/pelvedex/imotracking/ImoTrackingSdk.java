// Stand-in for the ImoTracking SDK's entry point: tracking calls are logged on the device.
package com.pelvedex.imotracking;

import android.content.Context;
import android.util.Log;

public final class ImoTrackingSdk {
    public static void init(Context context) {
        Log.d("ImoTrackingSdk", "init");
    }

    public static void showTopChart(Context context, int delayMillis) {
        Log.d("ImoTrackingSdk", "top chart after " + delayMillis + " ms: nothing to show offline");
    }

    public static void hitScreen(String screen) {
        Log.d("ImoTrackingSdk", "hitScreen " + screen);
    }
}

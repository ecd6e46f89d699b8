// Stand-in for Facebook Audience Network's interstitial: no ad is ever filled, a load reports an error.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class e {
    public boolean a;
    public f b;

    public e(Context context, String placementId) {
    }

    public void a() {
        a = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d("FacebookInterstitial", "no fill");
            if (b != null) {
                b.a("No fill");
            }
        });
    }

    public void b() {
    }
}

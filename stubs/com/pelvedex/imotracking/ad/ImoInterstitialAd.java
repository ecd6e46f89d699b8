// Stand-in for the ImoTracking SDK's interstitial: no ad is ever filled, showAd calls onAdUnavailable.
package com.pelvedex.imotracking.ad;

import android.app.Activity;
import android.util.Log;

import com.pelvedex.imotracking.listener.InterstitialAdListener;

public final class ImoInterstitialAd {
    private static final ImoInterstitialAd INSTANCE = new ImoInterstitialAd();

    public static ImoInterstitialAd getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String adUnitId, int mode) {
    }

    public void showAd(Activity activity, InterstitialAdListener listener) {
        Log.d("ImoInterstitialAd", "no fill");
        listener.onAdUnavailable();
    }
}

// Stand-in for the ImoTracking SDK's interstitial listener.
package com.pelvedex.imotracking.listener;

import com.pelvedex.imotracking.model.SingleAd;

public interface InterstitialAdListener {
    void onAdUnavailable();

    void onAdAvailable(SingleAd ad);
}

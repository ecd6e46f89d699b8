// Stand-in for the ImoTracking SDK's banner: no ad fills; shown, size and position are kept as state.
package com.pelvedex.imotracking.ad;

import android.app.Activity;
import android.util.Log;

public final class ImoBannerAd {
    private static final ImoBannerAd INSTANCE = new ImoBannerAd();

    private int position;
    private int size;
    private boolean shown;

    public static ImoBannerAd getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String adUnitId, int position, int size) {
        this.position = position;
        this.size = size;
    }

    public void show() {
        shown = true;
        Log.d("ImoBannerAd", "shown at position " + position + " size " + size + " (no fill)");
    }

    public void hide() {
        shown = false;
        Log.d("ImoBannerAd", "hidden");
    }

    public void setAdSize(int size) {
        this.size = size;
    }

    public void changePosition(int position) {
        this.position = position;
    }

    public boolean isShown() {
        return shown;
    }
}

// Stand-in for Facebook Audience Network's interstitial listener: a() when the ad is closed, a(String) on an error.
package com.facebook.ads;

public abstract class f {
    public abstract void a();

    public void a(String error) {
    }
}

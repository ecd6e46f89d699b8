// Stand-in for Facebook's AppInviteDialog: it shows, and with no network reports an error to its callback.
package com.facebook.share.a;

import android.app.Activity;
import android.util.Log;

import com.facebook.g;
import com.facebook.share.model.AppInviteContent;

public final class a_2 {
    private g callback;

    public a_2(Activity activity) {
    }

    public static boolean c() {
        return true;
    }

    /**
     * The callback manager is ignored here, while Facebook's dialog registers its callback with
     * that manager.
     */
    public void a(com.facebook.b.f callbackManager, g callback) {
        this.callback = callback;
    }

    public void a(AppInviteContent content) {
        Log.d("AppInviteDialog", "invite " + content.appLinkUrl + " failed: no network");
        if (callback != null) {
            callback.c();
        }
    }

    public static final class b {
    }
}

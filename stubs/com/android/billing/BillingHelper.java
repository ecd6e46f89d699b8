// Stand-in for the store's in-app billing helper: every purchase is answered unpaid; only a test may make one pay.
package com.android.billing;

import android.app.Activity;
import android.util.Log;

public final class BillingHelper {
    private static boolean payNext;

    public interface PurchaseListener {
        void onPurchaseFinished(String sku, boolean paid);
    }

    public static void payNext() {
        payNext = true;
    }

    public void a(Activity activity, String sku, PurchaseListener listener) {
        final boolean paid = payNext;
        payNext = false;
        Log.d("BillingHelper", "purchase " + sku + (paid ? " paid" : " unpaid"));
        activity.runOnUiThread(() -> listener.onPurchaseFinished(sku, paid));
    }
}

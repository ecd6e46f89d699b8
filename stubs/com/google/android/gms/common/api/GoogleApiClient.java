// Stand-in for Google Play services' GoogleApiClient: sign-in happens locally, no network.
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

public class GoogleApiClient {
    private boolean connected;

    public GoogleApiClient(Context context) {
    }

    public void connect() {
        // Connects at once here, while Play services connects asynchronously.
        connected = true;
        Log.d("GoogleApiClient", "signed in");
    }

    public boolean isConnected() {
        return connected;
    }
}

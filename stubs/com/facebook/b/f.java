// Stand-in for Facebook's CallbackManager implementation, the one the factory makes; no dialog starts an activity, so no result is ever its own.
package com.facebook.b;

import android.content.Intent;

public final class f implements com.facebook.e {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}

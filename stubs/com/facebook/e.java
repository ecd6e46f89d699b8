// Stand-in for Facebook's CallbackManager and its factory.
package com.facebook;

import android.content.Intent;

public interface e {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        public static e create() {
            return new com.facebook.b.f();
        }
    }
}

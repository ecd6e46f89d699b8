/*
 * Shows message as a toast on shop.gameScene.activity. ShopScene posts it through runOnUiThread
 * after coin purchases. The duration value 1 is Toast.LENGTH_LONG.
 */
package super_.adventure.world.jungle.scene;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final ShopScene shop;
    final String message;

    ToastRunnable(ShopScene shop, String message) {
        this.shop = shop;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.shop.gameScene.activity, this.message, 1).show();
    }
}

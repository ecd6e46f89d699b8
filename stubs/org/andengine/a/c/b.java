// Stands in for AndEngine's SoundFactory: sounds from assets under a base path.
package org.andengine.a.c;

import android.content.Context;
import java.io.IOException;

public class b {
    private static String sAssetBasePath = "";

    /**
     * Unchecked here, while AndEngine throws unless the path is empty or ends in '/'.
     */
    public static void a(String assetBasePath) {
        sAssetBasePath = assetBasePath;
    }

    public static a_2 a(d soundManager, Context context, String assetPath) throws IOException {
        String path = sAssetBasePath + assetPath;
        checkAsset(context, path);
        return new a_2(soundManager, path);
    }

    public static void checkAsset(Context context, String path) throws IOException {
        context.getAssets().open(path).close();
    }
}

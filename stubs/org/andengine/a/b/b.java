// Stands in for AndEngine's MusicFactory: music from assets under a base path.
package org.andengine.a.b;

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

    public static a_2 a(d musicManager, Context context, String assetPath) throws IOException {
        String path = sAssetBasePath + assetPath;
        org.andengine.a.c.b.checkAsset(context, path);
        return new a_2(musicManager, path);
    }
}

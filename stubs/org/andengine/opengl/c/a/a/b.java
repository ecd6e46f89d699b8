// Stands in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions sized from the asset PNG's header.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class b {
    private static String sAssetBasePath = "";

    public static void a(String assetBasePath) {
        sAssetBasePath = assetBasePath;
    }

    public static org.andengine.opengl.c.c.b a(a_2 atlas, Context context, String assetPath) {
        String path = sAssetBasePath + assetPath;
        int[] size = readPngSize(context, path);
        org.andengine.opengl.c.c.d region = new org.andengine.opengl.c.c.d(path, size[0], size[1]);
        atlas.addRegion(region);
        return region;
    }

    public static org.andengine.opengl.c.c.c a(a_2 atlas, Context context, String assetPath, int columns, int rows) {
        String path = sAssetBasePath + assetPath;
        int[] size = readPngSize(context, path);
        org.andengine.opengl.c.c.f region = new org.andengine.opengl.c.c.f(path, size[0], size[1], columns, rows);
        atlas.addRegion(region);
        return region;
    }

    /**
     * Only the 16-byte header check and the two ints after it, width then height, are read; the
     * pixels are never decoded, unlike AndEngine, which loads the bitmap.
     */
    static int[] readPngSize(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            DataInputStream data = new DataInputStream(in);
            byte[] header = new byte[16];
            data.readFully(header);
            if ((header[1] != 'P') || (header[2] != 'N') || (header[3] != 'G') || (header[12] != 'I') || (header[13] != 'H')) {
                throw new IllegalArgumentException("Not a PNG: assets/" + path);
            }
            return new int[] { data.readInt(), data.readInt() };
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading texture: assets/" + path, e);
        }
    }
}

// Stands in for AndEngine's FontFactory (opengl.font): makes a Font from an asset TTF after checking the asset exists.
package org.andengine.opengl.font;

import java.io.IOException;
import java.io.InputStream;

public class FontFactory {
    public static Font createFromAsset(android.content.res.AssetManager pAssetManager, String pAssetPath, float pSize) {
        try (InputStream in = pAssetManager.open(pAssetPath)) {
            return new Font(pSize);
        } catch (IOException e) {
            throw new IllegalArgumentException("font asset missing: " + pAssetPath, e);
        }
    }
}

// Stands in for AndEngine's Font (opengl.font): the asset TTF path and the size; nothing is rasterised.
package org.andengine.opengl.font;

public class Font {
    private final String mAssetPath;
    private final float mSize;

    public Font(String pAssetPath, float pSize) {
        mAssetPath = pAssetPath;
        mSize = pSize;
    }

    public String getAssetPath() { return mAssetPath; }

    public float getSize() { return mSize; }

    public void load() {
    }
}

// Stands in for AndEngine's TextureRegion: an image placed in an atlas, sized from the image file.
package org.andengine.opengl.c.c;

public class d implements b {
    private final String mAssetPath;
    private final float mWidth;
    private final float mHeight;

    /**
     * No x, y or owning texture is kept, unlike AndEngine's TextureRegion, which stores its place
     * in the atlas.
     */
    public d(String assetPath, float width, float height) {
        mAssetPath = assetPath;
        mWidth = width;
        mHeight = height;
    }

    @Override public float b() { return mWidth; }

    @Override public float c() { return mHeight; }

    @Override public float getTextureWidth() { return mWidth; }

    @Override public float getTextureHeight() { return mHeight; }

    @Override public String getAssetPath() { return mAssetPath; }

    @Override public String toString() { return mAssetPath + " " + (int) mWidth + "x" + (int) mHeight; }
}

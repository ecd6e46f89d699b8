// Stands in for AndEngine's TextureRegion: an image placed in an atlas, sized from the image file.
package org.andengine.opengl.c.c;

public class d implements b {
    private final org.andengine.opengl.c.a.a.a_2 mTexture;
    private final String mAssetPath;
    private final float mWidth;
    private final float mHeight;

    public d(org.andengine.opengl.c.a.a.a_2 texture, String assetPath, float width, float height) {
        mTexture = texture;
        mAssetPath = assetPath;
        mWidth = width;
        mHeight = height;
    }

    @Override public float b() { return mWidth; }

    @Override public float c() { return mHeight; }

    @Override public float getWidth() { return mWidth; }

    @Override public float getHeight() { return mHeight; }

    @Override public float getTextureWidth() { return mWidth; }

    @Override public float getTextureHeight() { return mHeight; }

    @Override public org.andengine.opengl.c.a.a.a_2 getTexture() { return mTexture; }

    @Override public String getAssetPath() { return mAssetPath; }

    @Override public String toString() { return mAssetPath + " " + (int) mWidth + "x" + (int) mHeight; }
}

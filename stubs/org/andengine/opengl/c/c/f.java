// Stands in for AndEngine's TiledTextureRegion: an image split into equal tiles.
package org.andengine.opengl.c.c;

public class f implements c {
    private final org.andengine.opengl.c.a.a.a_2 mTexture;
    private final String mAssetPath;
    private final float mTextureWidth;
    private final float mTextureHeight;
    private final int mColumns;
    private final int mRows;

    public f(org.andengine.opengl.c.a.a.a_2 texture, String assetPath, float textureWidth, float textureHeight, int columns, int rows) {
        mTexture = texture;
        mAssetPath = assetPath;
        mTextureWidth = textureWidth;
        mTextureHeight = textureHeight;
        mColumns = columns;
        mRows = rows;
    }

    @Override public float b() { return mTextureWidth / mColumns; }

    @Override public float c() { return mTextureHeight / mRows; }

    @Override public float getWidth() { return b(); }

    @Override public float getHeight() { return c(); }

    @Override public float getTextureWidth() { return mTextureWidth; }

    @Override public float getTextureHeight() { return mTextureHeight; }

    @Override public org.andengine.opengl.c.a.a.a_2 getTexture() { return mTexture; }

    @Override public String getAssetPath() { return mAssetPath; }

    @Override public int getTileCount() { return mColumns * mRows; }

    @Override public int getTileColumns() { return mColumns; }

    @Override public int getTileRows() { return mRows; }

    @Override
    public b getTextureRegion(int tileIndex) {
        return new d(mTexture, mAssetPath + "#" + tileIndex, b(), c());
    }

    @Override public String toString() { return mAssetPath + " " + mColumns + "x" + mRows + " tiles of " + (int) b() + "x" + (int) c(); }
}

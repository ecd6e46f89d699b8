// Stands in for AndEngine's TiledTextureRegion: an image split into equal tiles.
package org.andengine.opengl.c.c;

public class f implements c {
    private final String mAssetPath;
    private final float mTextureWidth;
    private final float mTextureHeight;
    private final int mColumns;
    private final int mRows;

    public f(String assetPath, float textureWidth, float textureHeight, int columns, int rows) {
        mAssetPath = assetPath;
        mTextureWidth = textureWidth;
        mTextureHeight = textureHeight;
        mColumns = columns;
        mRows = rows;
    }

    /**
     * Tile size is worked out on demand from the whole image, such as 100 px over 3 columns giving
     * about 33.3; AndEngine's TiledTextureRegion keeps one region per tile and a current tile
     * index.
     */
    @Override public float b() { return mTextureWidth / mColumns; }

    @Override public float c() { return mTextureHeight / mRows; }

    @Override public float getTextureWidth() { return mTextureWidth; }

    @Override public float getTextureHeight() { return mTextureHeight; }

    @Override public String getAssetPath() { return mAssetPath; }

    @Override public int getTileCount() { return mColumns * mRows; }

    @Override public String toString() { return mAssetPath + " " + mColumns + "x" + mRows + " tiles of " + (int) b() + "x" + (int) c(); }
}

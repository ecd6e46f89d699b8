// Stands in for AndEngine's TMXObject: one Tiled map object, with Tiled's own numbers (pixels, y down, x/y = top-left; bottom-left for tile objects).
package org.andengine.d.b;

public class d {
    public final i<g> e = new i<g>();
    private final String mType;
    private final float mX;
    private final float mY;
    private final float mWidth;
    private final float mHeight;

    /**
     * The name and gid are dropped here, while AndEngine's TMXObject keeps and returns both.
     */
    public d(String name, String type, float x, float y, float width, float height, int gid) {
        mType = type;
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }

    public String getType() { return mType; }

    public float getX() { return mX; }

    public float getY() { return mY; }

    public float getWidth() { return mWidth; }

    public float getHeight() { return mHeight; }
}

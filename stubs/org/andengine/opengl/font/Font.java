// Stands in for AndEngine's Font (opengl.font): the size; nothing is rasterised.
package org.andengine.opengl.font;

public class Font {
    private final float mSize;

    public Font(float pSize) {
        mSize = pSize;
    }

    public float getSize() { return mSize; }
}

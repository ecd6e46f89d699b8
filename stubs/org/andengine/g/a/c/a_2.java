// Stands in for AndEngine's Color (util.adt.color): a = WHITE, b_3 = BLACK, h = PINK, i = TRANSPARENT.
package org.andengine.g.a.c;

public class a_2 {
    public static final a_2 a = new a_2(1, 1, 1, 1);
    public static final a_2 b_3 = new a_2(0, 0, 0, 1);
    public static final a_2 h = new a_2(1, 0, 1, 1);
    public static final a_2 i = new a_2(0, 0, 0, 0);

    /**
     * These fields are final, whereas AndEngine's Color is mutable through its set methods.
     */
    private final float mRed, mGreen, mBlue, mAlpha;

    public a_2(float pRed, float pGreen, float pBlue, float pAlpha) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
        mAlpha = pAlpha;
    }

    public float getRed() { return mRed; }

    public float getGreen() { return mGreen; }

    public float getBlue() { return mBlue; }

    public float getAlpha() { return mAlpha; }
}

// Stands in for the game's bounded camera (AndEngine BoundCamera-like): a(xMin, xMax, yMax) sets bounds that every later setCenter (and chase) is held in.
package org.andengine.b.a;

public class a_2 extends b {
    private float mBoundsXMin, mBoundsXMax, mBoundsYMax;
    private boolean mBoundsEnabled;

    public a_2(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public void a(float pBoundsXMin, float pBoundsXMax, float pBoundsYMax) {
        mBoundsXMin = pBoundsXMin;
        mBoundsXMax = pBoundsXMax;
        mBoundsYMax = pBoundsYMax;
        mBoundsEnabled = true;
    }

    public float b() { return mBoundsXMin; }

    public float c() { return mBoundsXMax; }

    public float d() { return mBoundsYMax; }

    @Override
    public void a(float pCenterX, float pCenterY) {
        if (mBoundsEnabled) {
            // Y is held from 0 up here, while AndEngine's BoundCamera takes a yMin bound too.
            super.a(clamp(pCenterX, mBoundsXMin, mBoundsXMax, i()), clamp(pCenterY, 0, mBoundsYMax, j()));
        } else {
            super.a(pCenterX, pCenterY);
        }
    }

    private static float clamp(float pCenter, float pMin, float pMax, float pSize) {
        if (pMax - pMin <= pSize) {
            return (pMin + pMax) / 2;
        }
        return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
    }
}

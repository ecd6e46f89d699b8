// Stands in for AndEngine's ScaleModifier (entity.modifier); the 4-float form (fromX, toX, fromY, toY) gives no duration, so it takes 0.1 s.
package org.andengine.c.a;

public class o extends d {
    private final float mFromX, mToX, mFromY, mToY;

    public o(float pDuration, float pFrom, float pTo) {
        super(pDuration, null, null);
        mFromX = pFrom;
        mToX = pTo;
        mFromY = pFrom;
        mToY = pTo;
    }

    public o(float pFromX, float pToX, float pFromY, float pToY) {
        super(0.1f, null, null);
        mFromX = pFromX;
        mToX = pToX;
        mFromY = pFromY;
        mToY = pToY;
    }

    @Override
    protected void onApply(org.andengine.c.a_2 pEntity, float pPercent) {
        pEntity.e(lerp(mFromX, mToX, pPercent));
        pEntity.f(lerp(mFromY, mToY, pPercent));
    }
}

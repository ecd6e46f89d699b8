// Stands in for AndEngine's MoveYModifier (entity.modifier).
package org.andengine.c.a;

public class l extends d {
    private final float mFrom, mTo;

    public l(float pDuration, float pFrom, float pTo) {
        this(pDuration, pFrom, pTo, null);
    }

    public l(float pDuration, float pFrom, float pTo, h.a_2 pListener) {
        super(pDuration, pListener, null);
        mFrom = pFrom;
        mTo = pTo;
    }

    @Override
    protected void onApply(org.andengine.c.a_2 pEntity, float pPercent) {
        pEntity.c(lerp(mFrom, mTo, pPercent));
    }
}

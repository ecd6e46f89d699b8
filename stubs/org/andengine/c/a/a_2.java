// Stands in for AndEngine's AlphaModifier (entity.modifier); the (duration, listener) form keeps the alpha it finds.
package org.andengine.c.a;

public class a_2 extends d {
    private float mFrom, mTo;
    private final boolean mKeep;

    public a_2(float pDuration, float pFrom, float pTo) {
        this(pDuration, pFrom, pTo, null);
    }

    public a_2(float pDuration, float pFrom, float pTo, h.a_2 pListener) {
        super(pDuration, pListener, null);
        mFrom = pFrom;
        mTo = pTo;
        mKeep = false;
    }

    public a_2(float pDuration, h.a_2 pListener) {
        super(pDuration, pListener, null);
        mKeep = true;
    }

    @Override
    protected void onStart(org.andengine.c.a_2 pEntity) {
        if (mKeep) {
            mFrom = pEntity.getAlpha();
            mTo = mFrom;
        }
    }

    @Override
    protected void onApply(org.andengine.c.a_2 pEntity, float pPercent) {
        pEntity.h(lerp(mFrom, mTo, pPercent));
    }
}

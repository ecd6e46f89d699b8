// Stands in for AndEngine's MoveXModifier (entity.modifier); the (from, to, ease) form gives no duration, so it takes 0.5 s.
package org.andengine.c.a;

public class k extends d {
    private final float mFrom, mTo;

    public k(float pDuration, float pFrom, float pTo, h.a_2 pListener) {
        super(pDuration, pListener, null);
        mFrom = pFrom;
        mTo = pTo;
    }

    public k(float pFrom, float pTo, org.andengine.g.g.a.IEaseFunction pEase) {
        super(0.5f, null, pEase);
        mFrom = pFrom;
        mTo = pTo;
    }

    @Override
    protected void onApply(org.andengine.c.a_2 pEntity, float pPercent) {
        pEntity.b(lerp(mFrom, mTo, pPercent));
    }
}

// Stands in for AndEngine's RotationByModifier (entity.modifier).
package org.andengine.c.a;

public class n extends d {
    private final float mBy;
    private float mFrom;

    public n(float pDuration, float pBy) {
        super(pDuration, null, null);
        mBy = pBy;
    }

    @Override
    protected void onStart(org.andengine.c.a_2 pEntity) {
        mFrom = pEntity.G();
    }

    @Override
    protected void onApply(org.andengine.c.a_2 pEntity, float pPercent) {
        pEntity.d(mFrom + mBy * pPercent);
    }
}

// Stands in for AndEngine's DelayModifier (entity.modifier).
package org.andengine.c.a;

public class c extends d {
    public c(float pDuration) {
        this(pDuration, null);
    }

    public c(float pDuration, h.a_2 pListener) {
        super(pDuration, pListener, null);
    }

    @Override
    protected void onApply(org.andengine.c.a_2 pEntity, float pPercent) {
    }
}

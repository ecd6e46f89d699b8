// Stands in for AndEngine's ColorModifier (entity.modifier); the game's form gives no duration, so it takes 0.1 s.
package org.andengine.c.a;

public class b extends d {
    private final org.andengine.g.a.c.a_2 mFrom, mTo;

    public b(org.andengine.g.a.c.a_2 pFrom, org.andengine.g.a.c.a_2 pTo) {
        super(0.1f, null, null);
        mFrom = pFrom;
        mTo = pTo;
    }

    @Override
    protected void onApply(org.andengine.c.a_2 pEntity, float pPercent) {
        pEntity.a(lerp(mFrom.getRed(), mTo.getRed(), pPercent), lerp(mFrom.getGreen(), mTo.getGreen(), pPercent),
                lerp(mFrom.getBlue(), mTo.getBlue(), pPercent));
    }
}

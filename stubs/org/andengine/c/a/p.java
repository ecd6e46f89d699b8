// Stands in for AndEngine's SequenceEntityModifier (entity.modifier).
package org.andengine.c.a;

public class p implements h {
    private final h[] mModifiers;
    private int mIndex;

    /**
     * An empty list makes a sequence that is finished at once in this stub, while AndEngine's
     * constructor throws IllegalArgumentException for it.
     */
    public p(h... pModifiers) {
        mModifiers = pModifiers;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, org.andengine.c.a_2 pEntity) {
        float left = pSecondsElapsed;
        while (mIndex < mModifiers.length) {
            left -= mModifiers[mIndex].onUpdate(left, pEntity);
            if (!mModifiers[mIndex].isFinished()) {
                break;
            }
            mIndex++;
        }
        return pSecondsElapsed - left;
    }

    @Override
    public boolean isFinished() { return mIndex >= mModifiers.length; }

    @Override
    public void reset() {
        mIndex = 0;
        for (h modifier : mModifiers) {
            modifier.reset();
        }
    }
}

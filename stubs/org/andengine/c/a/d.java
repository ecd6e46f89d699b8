// Stands in for AndEngine's EntityModifier (entity.modifier): a timed modifier with start/finish listener and optional ease.
package org.andengine.c.a;

public abstract class d implements h {
    private final float mDuration;
    private float mElapsed;
    private boolean mStarted, mFinished;
    private final h.a_2 mListener;
    private final org.andengine.g.g.a.IEaseFunction mEase;

    protected d(float pDuration, h.a_2 pListener, org.andengine.g.g.a.IEaseFunction pEase) {
        mDuration = pDuration;
        mListener = pListener;
        mEase = pEase;
    }

    protected void onStart(org.andengine.c.a_2 pEntity) {
    }

    protected abstract void onApply(org.andengine.c.a_2 pEntity, float pPercent);

    @Override
    public float onUpdate(float pSecondsElapsed, org.andengine.c.a_2 pEntity) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            onStart(pEntity);
            if (mListener != null) {
                // The start callback gets only the entity, whereas AndEngine's onModifierStarted
                // also passes the modifier itself.
                mListener.a(pEntity);
            }
        }
        float used = Math.max(0, Math.min(pSecondsElapsed, mDuration - mElapsed));
        mElapsed += used;
        float percent = mDuration <= 0 ? 1 : mEase == null ? mElapsed / mDuration : mEase.getPercentage(mElapsed, mDuration);
        onApply(pEntity, percent);
        if (mElapsed >= mDuration) {
            mFinished = true;
            if (mListener != null) {
                mListener.a(this, pEntity);
            }
        }
        return used;
    }

    @Override
    public boolean isFinished() { return mFinished; }

    @Override
    public void reset() {
        mElapsed = 0;
        mStarted = false;
        mFinished = false;
    }

    protected static float lerp(float pFrom, float pTo, float pPercent) {
        return pFrom + (pTo - pFrom) * pPercent;
    }
}

// Stands in for AndEngine's LoopEntityModifier (entity.modifier): no count = forever; listener started at the first run, finished after the last.
package org.andengine.c.a;

public class i implements h {
    private final h mModifier;
    private final int mLoopCount;
    private final h.a_2 mListener;
    private int mLoop;
    private boolean mStarted, mFinished;

    public i(h pModifier) {
        this(pModifier, -1, null);
    }

    public i(h pModifier, int pLoopCount) {
        this(pModifier, pLoopCount, null);
    }

    public i(h pModifier, int pLoopCount, h.a_2 pListener) {
        mModifier = pModifier;
        mLoopCount = pLoopCount;
        mListener = pListener;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, org.andengine.c.a_2 pEntity) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            if (mListener != null) {
                mListener.a(pEntity);
            }
        }
        float left = pSecondsElapsed;
        while (true) {
            float used = mModifier.onUpdate(left, pEntity);
            left -= used;
            if (!mModifier.isFinished()) {
                break;
            }
            mLoop++;
            if (mLoopCount >= 0 && mLoop >= mLoopCount) {
                mFinished = true;
                if (mListener != null) {
                    mListener.a(this, pEntity);
                }
                break;
            }
            mModifier.reset();
            if (left <= 0 || used <= 0) {
                break;
            }
        }
        return pSecondsElapsed - left;
    }

    @Override
    public boolean isFinished() { return mFinished; }

    @Override
    public void reset() {
        mLoop = 0;
        mStarted = false;
        mFinished = false;
        mModifier.reset();
    }
}

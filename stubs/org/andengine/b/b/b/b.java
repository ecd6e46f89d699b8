// Stands in for AndEngine's TimerHandler (engine.handler.timer) under the short name the game's code uses; field a = interval in seconds.
package org.andengine.b.b.b;

public class b implements org.andengine.b.b.c {
    public float a;
    private float mElapsed;
    private boolean mExpired;
    private final boolean mAutoReset;
    private final a_2 mCallback;

    public b(float pSeconds, a_2 pCallback) {
        this(pSeconds, false, pCallback);
    }

    public b(float pSeconds, boolean pAutoReset, a_2 pCallback) {
        this.a = pSeconds;
        this.mAutoReset = pAutoReset;
        this.mCallback = pCallback;
    }

    @Override
    public void a_(float pSecondsElapsed) {
        if (mAutoReset) {
            mElapsed += pSecondsElapsed;
            while (mElapsed >= a) {
                mElapsed -= a;
                mCallback.a(this);
                // Stops on a zero or negative interval here, while AndEngine's TimerHandler has no
                // such guard and would keep calling back.
                if (a <= 0) {
                    mElapsed = 0;
                    break;
                }
            }
        } else if (!mExpired) {
            mElapsed += pSecondsElapsed;
            if (mElapsed >= a) {
                mExpired = true;
                mCallback.a(this);
            }
        }
    }

    @Override
    public void b_() {
        mExpired = false;
        mElapsed = 0;
    }
}

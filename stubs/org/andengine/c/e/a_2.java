// Stands in for AndEngine's AnimatedSprite (entity.sprite) with its IAnimationListener a_3 (a() started, a(frame) changed, b() loop finished, c() finished); aF = running.
package org.andengine.c.e;

import java.util.Arrays;

public class a_2 extends f {
    public boolean aF;
    private long[] mDurations;
    private int mFirstTile;
    private boolean mLoop, mStartedFired;
    private a_3 mListener;
    private long mElapsedMs;
    private float mElapsedRest;
    private int mFrame;

    public a_2(float pX, float pY, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public void a(long pFrameDurationEach) {
        long[] durations = new long[Math.max(1, ac())];
        Arrays.fill(durations, pFrameDurationEach);
        start(durations, 0, true, null);
    }

    public void a(long[] pFrameDurations, a_3 pListener) {
        start(pFrameDurations, 0, true, pListener);
    }

    public void a(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
        // Durations are cut or zero-padded to the tile span here, while AndEngine throws
        // IllegalArgumentException when their count is not last minus first plus one.
        start(Arrays.copyOf(pFrameDurations, pLastTileIndex - pFirstTileIndex + 1), pFirstTileIndex, pLoop, null);
    }

    public void b(long[] pFrameDurations, a_3 pListener) {
        start(pFrameDurations, 0, false, pListener);
    }

    private void start(long[] pDurations, int pFirstTile, boolean pLoop, a_3 pListener) {
        mDurations = pDurations;
        mFirstTile = pFirstTile;
        mLoop = pLoop;
        mListener = pListener;
        mElapsedMs = 0;
        mElapsedRest = 0;
        mFrame = 0;
        mStartedFired = false;
        aM = mFirstTile;
        aF = true;
    }

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        if (aF && mDurations != null) {
            updateAnimation(pSecondsElapsed);
        }
    }

    private void updateAnimation(float pSecondsElapsed) {
        a_3 listener = mListener;
        long[] durations = mDurations;
        if (!mStartedFired) {
            mStartedFired = true;
            if (listener != null) {
                listener.a();
                if (durations != mDurations) {
                    return;
                }
            }
        }
        float ms = pSecondsElapsed * 1000 + mElapsedRest;
        mElapsedMs += (long) ms;
        mElapsedRest = ms - (long) ms;
        long total = 0;
        for (long duration : mDurations) {
            total += duration;
        }
        if (total <= 0) {
            return;
        }
        while (mElapsedMs >= total) {
            if (!mLoop) {
                setFrame(mDurations.length - 1, listener);
                aF = false;
                if (listener != null) {
                    listener.c();
                }
                return;
            }
            mElapsedMs -= total;
            if (listener != null) {
                listener.b();
                if (durations != mDurations || !aF) {
                    return;
                }
            }
        }
        long t = mElapsedMs;
        int frame = 0;
        while (t >= mDurations[frame]) {
            t -= mDurations[frame];
            frame++;
        }
        setFrame(frame, listener);
    }

    private void setFrame(int pFrame, a_3 pListener) {
        aM = mFirstTile + pFrame;
        if (pFrame != mFrame) {
            mFrame = pFrame;
            if (pListener != null) {
                pListener.a(pFrame);
            }
        }
    }

    public void animate(long pFrameDurationEach) { a(pFrameDurationEach); }

    public void animate(long[] pFrameDurations, a_3 pListener) { a(pFrameDurations, pListener); }

    public void stopAnimation() { aF = false; }

    /**
     * These callbacks carry no sprite, old frame or loop counts, unlike AndEngine's
     * IAnimationListener, whose methods all receive the sprite.
     */
    public interface a_3 {
        void a();

        void a(int pNewFrameIndex);

        void b();

        void c();
    }
}

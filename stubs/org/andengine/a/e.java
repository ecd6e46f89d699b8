// Stands in for AndEngine's BaseAudioEntity: an asset-backed sound or music track whose playback is kept as state.
package org.andengine.a;

public abstract class e {
    private boolean mPlaying;
    private boolean mPaused;

    protected e(f audioManager, String assetPath) {
    }

    public void e() { play(); }

    public void f() { pause(); }

    public void g() { resume(); }

    public void play() {
        mPlaying = true;
        mPaused = false;
    }

    public void pause() {
        if (mPlaying) {
            mPlaying = false;
            mPaused = true;
        }
    }

    public void resume() {
        if (mPaused) {
            mPlaying = true;
            mPaused = false;
        }
    }

    public void stop() {
        mPlaying = false;
        mPaused = false;
    }

    /**
     * Ignored here, while in AndEngine a looping track restarts when it ends.
     */
    public void setLooping(boolean looping) { }
}

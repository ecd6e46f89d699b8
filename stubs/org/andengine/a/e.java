// Stands in for AndEngine's BaseAudioEntity: an asset-backed sound or music track whose playback is kept as state.
package org.andengine.a;

public abstract class e {
    private final f mAudioManager;
    private final String mAssetPath;
    private boolean mPlaying;
    private boolean mPaused;
    private boolean mLooping;
    private boolean mReleased;
    private float mLeftVolume = 1.0f;
    private float mRightVolume = 1.0f;
    private int mPlayCount;

    protected e(f audioManager, String assetPath) {
        mAudioManager = audioManager;
        mAssetPath = assetPath;
        if (audioManager != null) {
            audioManager.add(this);
        }
    }

    public void e() { play(); }

    public void f() { pause(); }

    public void g() { resume(); }

    public void h() { stop(); }

    public void play() {
        mPlaying = true;
        mPaused = false;
        mPlayCount++;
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

    public void release() {
        stop();
        mReleased = true;
        if (mAudioManager != null) {
            mAudioManager.remove(this);
        }
    }

    public void setLooping(boolean looping) { mLooping = looping; }

    public boolean isLooping() { return mLooping; }

    public boolean isPlaying() { return mPlaying; }

    public boolean isPaused() { return mPaused; }

    public boolean isReleased() { return mReleased; }

    public int getPlayCount() { return mPlayCount; }

    public void setVolume(float volume) { setVolume(volume, volume); }

    public void setVolume(float leftVolume, float rightVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
    }

    public float getVolume() { return (mLeftVolume + mRightVolume) * 0.5f; }

    public float getActualVolume() { return getVolume() * (mAudioManager == null ? 1.0f : mAudioManager.a()); }

    public String getAssetPath() { return mAssetPath; }
}

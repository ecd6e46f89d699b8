// Stands in for AndEngine's BaseAudioManager: the master volume.
package org.andengine.a;

public abstract class f {
    private float mMasterVolume = 1.0f;

    /**
     * Only stored here, while AndEngine also passes it on to every managed sound.
     */
    public void a(float masterVolume) { mMasterVolume = masterVolume; }

    public float a() { return mMasterVolume; }
}

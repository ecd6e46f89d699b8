// Stands in for AndEngine's BaseAudioManager: the master volume and the audio entities it governs.
package org.andengine.a;

import java.util.ArrayList;
import java.util.List;

public abstract class f {
    private final List<e> mAudioEntities = new ArrayList<e>();
    private float mMasterVolume = 1.0f;

    public void a(float masterVolume) { mMasterVolume = masterVolume; }

    public float a() { return mMasterVolume; }

    public void setMasterVolume(float masterVolume) { a(masterVolume); }

    public float getMasterVolume() { return a(); }

    public List<e> getAudioEntities() { return mAudioEntities; }

    void add(e audioEntity) { mAudioEntities.add(audioEntity); }

    void remove(e audioEntity) { mAudioEntities.remove(audioEntity); }

    public void releaseAll() {
        for (e audioEntity : new ArrayList<e>(mAudioEntities)) {
            audioEntity.release();
        }
    }
}

// Stands in for AndEngine's Music: a music track loaded from an asset (e = play, f = pause, g = resume, h = stop, k = rewind).
package org.andengine.a.b;

public class a_2 extends org.andengine.a.e {
    private int mPosition;

    public a_2(d musicManager, String assetPath) {
        super(musicManager, assetPath);
    }

    public void k() { seekTo(0); }

    public void seekTo(int milliseconds) { mPosition = milliseconds; }

    public int getPosition() { return mPosition; }
}

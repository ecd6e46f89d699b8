// Stands in for AndEngine's Music: a music track loaded from an asset (e = play, f = pause, g = resume, k = rewind; no position is kept, so k does nothing).
package org.andengine.a.b;

public class a_2 extends org.andengine.a.e {
    public a_2(d musicManager, String assetPath) {
        super(musicManager, assetPath);
    }

    public void k() { }
}

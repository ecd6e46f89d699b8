// Stands in for AndEngine's Sound: a sound effect loaded from an asset.
package org.andengine.a.c;

public class a_2 extends org.andengine.a.e {
    public a_2(d soundManager, String assetPath) {
        super(soundManager, assetPath);
    }
}

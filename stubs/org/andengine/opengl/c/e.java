// Stands in for AndEngine's TextureManager: keeps the set of loaded textures (nothing reaches a GPU).
package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

public class e {
    private final List<Object> mLoaded = new ArrayList<Object>();

    public boolean loadTexture(Object texture) {
        if (mLoaded.contains(texture)) {
            return false;
        }
        return mLoaded.add(texture);
    }

    public boolean unloadTexture(Object texture) { return mLoaded.remove(texture); }
}

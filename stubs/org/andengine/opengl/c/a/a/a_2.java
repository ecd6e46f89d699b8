// Stands in for AndEngine's BitmapTextureAtlas: size and its regions; loading registers it with the texture manager.
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final org.andengine.opengl.c.e mTextureManager;
    private final int mWidth;
    private final int mHeight;
    private final List<org.andengine.opengl.c.c.b> mRegions = new ArrayList<org.andengine.opengl.c.c.b>();

    /**
     * textureOptions is dropped here; AndEngine's atlas keeps it for its filter and wrap settings.
     */
    public a_2(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f textureOptions) {
        mTextureManager = textureManager;
        mWidth = width;
        mHeight = height;
    }

    public void f() {
        if (mTextureManager != null) {
            mTextureManager.loadTexture(this);
        }
    }

    public void unload() {
        if (mTextureManager != null) {
            mTextureManager.unloadTexture(this);
        }
    }

    public int getWidth() { return mWidth; }

    public int getHeight() { return mHeight; }

    public List<org.andengine.opengl.c.c.b> getRegions() { return mRegions; }

    void addRegion(org.andengine.opengl.c.c.b region) { mRegions.add(region); }
}

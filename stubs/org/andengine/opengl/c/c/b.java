// Stands in for AndEngine's ITextureRegion: a rectangle of an atlas with its size in pixels.
package org.andengine.opengl.c.c;

public interface b {
    float b();

    float c();

    float getTextureWidth();

    float getTextureHeight();

    String getAssetPath();
}

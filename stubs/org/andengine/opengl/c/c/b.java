// Stands in for AndEngine's ITextureRegion: a rectangle of an atlas with its size in pixels.
package org.andengine.opengl.c.c;

public interface b {
    float b();

    float c();

    float getWidth();

    float getHeight();

    float getTextureWidth();

    float getTextureHeight();

    org.andengine.opengl.c.a.a.a_2 getTexture();

    String getAssetPath();
}

// Stands in for AndEngine's ITiledTextureRegion: a region cut into columns x rows tiles; b()/c() are one tile's size.
package org.andengine.opengl.c.c;

public interface c extends b {
    int getTileCount();
}

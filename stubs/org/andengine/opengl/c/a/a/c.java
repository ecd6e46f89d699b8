// Stands in for AndEngine's BuildableBitmapTextureAtlas: a bitmap atlas whose regions are packed by a builder.
package org.andengine.opengl.c.a.a;

public class c extends a_2 {
    public c(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f textureOptions) {
        super(textureManager, width, height, textureOptions);
    }

    /**
     * No region is given a place in the atlas here; the builder it calls only checks sizes.
     */
    public c a(org.andengine.opengl.c.a.b.a.b builder) throws org.andengine.opengl.c.a.b.a.b.a_2 {
        builder.a(this);
        return this;
    }
}

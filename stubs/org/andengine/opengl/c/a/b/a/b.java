// Stands in for AndEngine's ITextureAtlasBuilder and its TextureAtlasBuilderException.
package org.andengine.opengl.c.a.b.a;

public interface b {
    void a(org.andengine.opengl.c.a.a.c atlas) throws a_2;

    class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }
}

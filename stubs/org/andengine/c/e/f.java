// Stands in for AndEngine's TiledSprite (entity.sprite): aM = current tile index.
package org.andengine.c.e;

public class f extends e {
    public int aM;

    public f(float pX, float pY, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public int ac() { return ((org.andengine.opengl.c.c.c) getTextureRegion()).getTileCount(); }

    public void d(int pTileIndex) { aM = pTileIndex; }

    public int getCurrentTileIndex() { return aM; }
}

// Stands in for AndEngine's Sprite (entity.sprite): sized from its texture region; nothing is drawn.
package org.andengine.c.e;

public class e extends org.andengine.c.a_2 implements org.andengine.c.d.a_2 {
    private final org.andengine.opengl.c.c.b mTextureRegion;
    private boolean mFlippedHorizontal;

    public e(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pTextureRegion.b(), pTextureRegion.c(), pTextureRegion, pVertexBufferObjectManager);
    }

    public e(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight);
        mTextureRegion = pTextureRegion;
    }

    public void d(boolean pFlippedHorizontal) { mFlippedHorizontal = pFlippedHorizontal; }

    public boolean X() { return mFlippedHorizontal; }

    // called by the game when a warp out of this sprite ends; no state of this stand-in answers to it
    public void f() {
    }

    @Override
    public float C() { return getWidthScaled(); }

    @Override
    public float E() { return getHeightScaled(); }

    @Override
    public void a(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
        a_(pGLState, pCamera);
    }

    public org.andengine.opengl.c.c.b getTextureRegion() { return mTextureRegion; }
}

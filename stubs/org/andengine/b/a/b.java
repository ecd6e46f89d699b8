// Stands in for AndEngine's Camera (engine.camera): view rectangle by centre and size, chase entity p, HUD o.
package org.andengine.b.a;

public class b implements org.andengine.b.b.c {
    public org.andengine.b.a.a.a_2 o;
    public org.andengine.c.b_2 p;
    private float mCenterX, mCenterY;
    private final float mWidth, mHeight;

    public b(float pX, float pY, float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
        mCenterX = pX + pWidth / 2;
        mCenterY = pY + pHeight / 2;
    }

    public float m() { return mCenterX; }

    public float n() { return mCenterY; }

    public float i() { return mWidth; }

    public float j() { return mHeight; }

    public void a(float pCenterX, float pCenterY) {
        mCenterX = pCenterX;
        mCenterY = pCenterY;
    }

    public void a(org.andengine.b.a.a.a_2 pHUD) { o = pHUD; }

    @Override
    public void a_(float pSecondsElapsed) {
        // Only the chased entity is followed here; the HUD o gets no update, unlike AndEngine's
        // Camera, whose onUpdate also updates its HUD.
        if (p != null) {
            org.andengine.c.a_2 chased = (org.andengine.c.a_2) p;
            a(chased.getSceneX(), chased.getSceneY());
        }
    }

    @Override
    public void b_() {
    }

    public org.andengine.b.a.a.a_2 getHUD() { return o; }
}

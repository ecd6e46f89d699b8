// Stands in for AndEngine's Entity (entity, GLES2-AnchorCenter: x,y is the centre; children sit in the parent's box from its bottom-left).
package org.andengine.c;

import java.util.ArrayList;

public class a_2 implements b_2 {
    private float mX, mY, mWidth, mHeight;
    private float mScaleX = 1, mScaleY = 1, mRotation;
    private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    private boolean mVisible = true, mIgnoreUpdate;
    private a_2 mParent;
    private final ArrayList<a_2> mChildren = new ArrayList<>();
    private final ArrayList<org.andengine.b.b.c> mUpdateHandlers = new ArrayList<>();
    private final ArrayList<org.andengine.c.a.h> mEntityModifiers = new ArrayList<>();

    public a_2() {
    }

    public a_2(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public a_2(float pX, float pY, float pWidth, float pHeight) {
        this(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    // position, size, transform
    public float z() { return mX; }

    public float A() { return mY; }

    public float B() { return mWidth; }

    public float D() { return mHeight; }

    public float G() { return mRotation; }

    public float I() { return mScaleY; }

    public void b(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public void b(float pX) { mX = pX; }

    public void c(float pY) { mY = pY; }

    public void d(float pRotation) { mRotation = pRotation; }

    public void e(float pScaleX) { mScaleX = pScaleX; }

    public void f(float pScaleY) { mScaleY = pScaleY; }

    public void g(float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    public void h(float pAlpha) { mAlpha = pAlpha; }

    public void setSize(float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    // colour
    public org.andengine.g.a.c.a_2 L() { return new org.andengine.g.a.c.a_2(mRed, mGreen, mBlue, mAlpha); }

    public void a(org.andengine.g.a.c.a_2 pColor) {
        a(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
    }

    public void a(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public void a(float pRed, float pGreen, float pBlue, float pAlpha) {
        a(pRed, pGreen, pBlue);
        mAlpha = pAlpha;
    }

    // flags
    public void b(boolean pVisible) { mVisible = pVisible; }

    public void c(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }

    // calls the game makes once after construction or on a trigger; no state of this stand-in answers to them
    public void v() {
    }

    public void H() {
    }

    public void J() {
    }

    // tree
    public void c(b_2 pEntity) {
        // A child that already has a parent is quietly moved here, detached from the old parent
        // first, whereas AndEngine's attachChild throws IllegalStateException for such a child.
        a_2 child = (a_2) pEntity;
        if (child.mParent != null) {
            child.mParent.d(child);
        }
        child.mParent = this;
        mChildren.add(child);
    }

    public boolean d(b_2 pEntity) {
        boolean removed = mChildren.remove(pEntity);
        if (removed) {
            ((a_2) pEntity).mParent = null;
        }
        return removed;
    }

    public boolean N() { return mParent != null && mParent.d(this); }

    public void V() {
    }

    public a_2 getParent() { return mParent; }

    public int getChildCount() { return mChildren.size(); }

    public a_2 getChildByIndex(int pIndex) { return mChildren.get(pIndex); }

    // handlers and modifiers
    public void a(org.andengine.b.b.c pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

    public void a(org.andengine.c.a.h pEntityModifier) { mEntityModifiers.add(pEntityModifier); }

    public void Q() { mUpdateHandlers.clear(); }

    public void R() { mEntityModifiers.clear(); }

    @Override
    public void a_(float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            a(pSecondsElapsed);
        }
    }

    protected void a(float pSecondsElapsed) {
        for (org.andengine.c.a.h modifier : new ArrayList<>(mEntityModifiers)) {
            if (!mEntityModifiers.contains(modifier)) {
                continue;
            }
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (org.andengine.b.b.c handler : new ArrayList<>(mUpdateHandlers)) {
            if (mUpdateHandlers.contains(handler)) {
                handler.a_(pSecondsElapsed);
            }
        }
        for (a_2 child : new ArrayList<>(mChildren)) {
            if (child.mParent == this) {
                child.a_(pSecondsElapsed);
            }
        }
    }

    @Override
    public void b_() {
        mVisible = true;
        mIgnoreUpdate = false;
        mRotation = 0;
        mScaleX = 1;
        mScaleY = 1;
        a(1, 1, 1, 1);
        for (org.andengine.c.a.h modifier : mEntityModifiers) {
            modifier.reset();
        }
        for (org.andengine.b.b.c handler : mUpdateHandlers) {
            handler.b_();
        }
    }

    // scene coordinates, culling, collision, touch
    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        // Only position and scale are applied, with the anchor fixed at the centre, while
        // AndEngine maps through the full transform including rotation and skew, so a rotated
        // entity or parent yields other points here.
        float x = mX + (pX - mWidth / 2) * mScaleX;
        float y = mY + (pY - mHeight / 2) * mScaleY;
        return mParent == null ? new float[] { x, y } : mParent.convertLocalToSceneCoordinates(x, y);
    }

    @Override
    public float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY) {
        float[] origin = convertLocalToSceneCoordinates(0, 0);
        return new float[] { (pSceneX - origin[0]) / getSceneScaleX(), (pSceneY - origin[1]) / getSceneScaleY() };
    }

    public float getSceneX() { return mParent == null ? mX : mParent.convertLocalToSceneCoordinates(mX, mY)[0]; }

    public float getSceneY() { return mParent == null ? mY : mParent.convertLocalToSceneCoordinates(mX, mY)[1]; }

    private float getSceneScaleX() { return mParent == null ? mScaleX : mScaleX * mParent.getSceneScaleX(); }

    private float getSceneScaleY() { return mParent == null ? mScaleY : mScaleY * mParent.getSceneScaleY(); }

    /**
     * This box comes from scene position and scale alone and ignores rotation, and contains,
     * culling and collision all use it, whereas AndEngine's rectangular shapes test their
     * transformed corners.
     */
    private float[] sceneBox() {
        float hw = Math.abs(mWidth * getSceneScaleX()) / 2, hh = Math.abs(mHeight * getSceneScaleY()) / 2;
        float x = getSceneX(), y = getSceneY();
        return new float[] { x - hw, y - hh, x + hw, y + hh };
    }

    @Override
    public boolean contains(float pSceneX, float pSceneY) {
        float[] box = sceneBox();
        return pSceneX >= box[0] && pSceneX <= box[2] && pSceneY >= box[1] && pSceneY <= box[3];
    }

    public boolean a(org.andengine.b.a.b pCamera) {
        if (mWidth == 0 && mHeight == 0) {
            return false;
        }
        float[] box = sceneBox();
        float cx = pCamera.m(), cy = pCamera.n(), hw = pCamera.i() / 2, hh = pCamera.j() / 2;
        return box[2] < cx - hw || box[0] > cx + hw || box[3] < cy - hh || box[1] > cy + hh;
    }

    public boolean a(b_2 pOther) {
        float[] box = sceneBox(), otherBox = ((a_2) pOther).sceneBox();
        return box[0] <= otherBox[2] && otherBox[0] <= box[2] && box[1] <= otherBox[3] && otherBox[1] <= box[3];
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    // drawing hooks: nothing is drawn
    public void a_(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
        b(pGLState, pCamera);
    }

    protected void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
    }

    // plain AndEngine names
    public float getX() { return z(); }

    public float getY() { return A(); }

    public float getWidth() { return B(); }

    public float getWidthScaled() { return mWidth * mScaleX; }

    public float getHeightScaled() { return mHeight * mScaleY; }

    public float getHeight() { return D(); }

    public float getAlpha() { return mAlpha; }

    public boolean isVisible() { return mVisible; }

    public void setY(float pY) { c(pY); }

    public void setScale(float pScale) { g(pScale); }

    public void setVisible(boolean pVisible) { b(pVisible); }

    public void attachChild(b_2 pEntity) { c(pEntity); }

    public void reset() { b_(); }

    public void registerUpdateHandler(org.andengine.b.b.c pUpdateHandler) { a(pUpdateHandler); }

    public boolean unregisterUpdateHandler(org.andengine.b.b.c pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }

    public boolean isCulled(org.andengine.b.a.b pCamera) { return a(pCamera); }

    public boolean collidesWith(b_2 pOther) { return a(pOther); }
}

// Stands in for AndEngine's Scene (entity.scene): touch areas (topmost first), child scene, background; a(TouchEvent) = onSceneTouchEvent.
package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

public class e extends org.andengine.c.a_2 {
    public org.andengine.c.c.a.a_2 aK;
    public boolean aL = true;
    public boolean aM;

    private final ArrayList<d> mTouchAreas = new ArrayList<>();
    /**
     * One bound area serves every pointer here, while AndEngine binds an area per pointer ID, so a
     * second finger's DOWN replaces the first finger's binding.
     */
    private d mBoundTouchArea;
    private e mChildScene;
    private boolean mChildModalUpdate, mChildModalTouch;

    public void a(d pTouchArea) { mTouchAreas.add(pTouchArea); }

    public boolean unregisterTouchArea(d pTouchArea) { return mTouchAreas.remove(pTouchArea); }

    public void f() {
        mTouchAreas.clear();
        mBoundTouchArea = null;
    }

    public List<d> getTouchAreas() { return new ArrayList<>(mTouchAreas); }

    public void a(e pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
        mChildScene = pChildScene;
        mChildModalUpdate = pModalUpdate;
        mChildModalTouch = pModalTouch;
    }

    public void a(e pChildScene) { a(pChildScene, false, false, false); }

    public void o() {
        mChildScene = null;
    }

    public e getChildScene() { return mChildScene; }

    @Override
    protected void a(float pSecondsElapsed) {
        e child = mChildScene;
        if (child != null && mChildModalUpdate) {
            child.a_(pSecondsElapsed);
            return;
        }
        super.a(pSecondsElapsed);
        if (child != null) {
            child.a_(pSecondsElapsed);
        }
    }

    public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent) {
        e child = mChildScene;
        if (child != null && (child.a(pSceneTouchEvent) || mChildModalTouch)) {
            return true;
        }
        float x = pSceneTouchEvent.a(), y = pSceneTouchEvent.b();
        if (aM && mBoundTouchArea != null && !pSceneTouchEvent.e()) {
            d bound = mBoundTouchArea;
            if (pSceneTouchEvent.f() || pSceneTouchEvent.h()) {
                mBoundTouchArea = null;
            }
            float[] local = bound.convertSceneToLocalCoordinates(x, y);
            if (bound.a(pSceneTouchEvent, local[0], local[1])) {
                return true;
            }
        } else {
            for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
                d area = mTouchAreas.get(i);
                if (isShown(area) && area.contains(x, y)) {
                    float[] local = area.convertSceneToLocalCoordinates(x, y);
                    if (area.a(pSceneTouchEvent, local[0], local[1])) {
                        if (aM && pSceneTouchEvent.e()) {
                            mBoundTouchArea = area;
                        }
                        return true;
                    }
                }
            }
        }
        // There is no scene touch listener here, whereas AndEngine's Scene hands an event that no
        // area took to its OnSceneTouchListener.
        return false;
    }

    private static boolean isShown(d pArea) {
        org.andengine.c.a_2 entity = (org.andengine.c.a_2) pArea;
        while (entity.getParent() != null) {
            if (!entity.isVisible()) {
                return false;
            }
            entity = entity.getParent();
        }
        return entity.isVisible() && entity instanceof e;
    }
}

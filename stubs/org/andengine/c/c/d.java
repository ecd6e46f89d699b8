// Stands in for AndEngine's ITouchArea (entity.scene): a = onAreaTouched with local coordinates.
package org.andengine.c.c;

public interface d {
    boolean contains(float pSceneX, float pSceneY);

    float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY);

    boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}

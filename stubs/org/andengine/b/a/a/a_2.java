// Stands in for AndEngine's HUD (engine.camera.hud): a Scene in camera-view coordinates, without background.
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.c.e {
    public a_2() {
        aL = false;
    }
}

// Stands in for AndEngine's GLState (opengl.util); nothing is drawn, so its calls have no effect.
package org.andengine.opengl.util;

public class c {
    public final MatrixStack v = new MatrixStack();

    public void c() {
    }

    public void a(float pX, float pY) {
    }

    public static class MatrixStack {
        public void b() {
        }

        public void c() {
        }
    }
}

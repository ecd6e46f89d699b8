// Stands in for AndEngine's Line (entity.primitive): x,y is its first point.
package org.andengine.c.b;

public class a_2 extends org.andengine.c.a_2 {
    private final float mX2, mY2, mLineWidth;

    public a_2(float pX1, float pY1, float pX2, float pY2, float pLineWidth, org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX1, pY1);
        mX2 = pX2;
        mY2 = pY2;
        mLineWidth = pLineWidth;
    }

    public float getX2() { return mX2; }

    public float getY2() { return mY2; }

    public float getLineWidth() { return mLineWidth; }
}

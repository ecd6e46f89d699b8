// Stands in for AndEngine's Line (entity.primitive): x,y is its first point.
package org.andengine.c.b;

public class a_2 extends org.andengine.c.a_2 {
    /**
     * The end point and line width are dropped, unlike in AndEngine's Line.
     */
    public a_2(float pX1, float pY1, float pX2, float pY2, float pLineWidth, org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX1, pY1);
    }
}

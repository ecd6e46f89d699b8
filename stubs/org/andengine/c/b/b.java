// Stands in for AndEngine's Rectangle (entity.primitive).
package org.andengine.c.b;

public class b extends org.andengine.c.a_2 {
    public b(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight);
    }
}

// Stands in for AndEngine's IAreaShape (entity.shape): C/E = scaled width/height, a = draw.
package org.andengine.c.d;

public interface a_2 {
    float C();

    float E();

    void a(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera);
}

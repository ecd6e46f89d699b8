// Stands in for AndEngine's IEntity (entity), AnchorCenter style: an update handler and a touch area; implemented by Entity only.
package org.andengine.c;

public interface b_2 extends org.andengine.b.b.c, org.andengine.c.c.d {
    float z();

    float A();

    float B();

    void b(float pX, float pY);

    void d(float pRotation);
}

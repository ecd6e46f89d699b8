// Stands in for AndEngine's TextOptions (entity.text); nothing reads the horizontal alignment.
package org.andengine.c.f;

public class c {
    public c(org.andengine.g.a.a.a_2 pHorizontalAlign) {
    }
}

// Stands in for AndEngine's Background (entity.scene.background): a colour.
package org.andengine.c.c.a;

public class a_2 {
    private final org.andengine.g.a.c.a_2 mColor;

    public a_2(org.andengine.g.a.c.a_2 pColor) {
        mColor = pColor;
    }
}

// Stands in for AndEngine's Background (entity.scene.background); nothing is drawn, so its colour is not kept.
package org.andengine.c.c.a;

public class a_2 {
    public a_2(org.andengine.g.a.c.a_2 pColor) {
    }
}

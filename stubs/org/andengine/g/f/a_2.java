// Stands in for AndEngine's MathUtils (util.math).
package org.andengine.g.f;

public class a_2 {
    public static float b(float pDegree) {
        return (float) Math.toRadians(pDegree);
    }
}

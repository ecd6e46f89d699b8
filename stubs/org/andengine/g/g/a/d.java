// Stands in for AndEngine's sine in-out ease singleton (util.modifier.ease).
package org.andengine.g.g.a;

public class d implements IEaseFunction {
    private static d sInstance;

    public static d a() {
        if (sInstance == null) {
            sInstance = new d();
        }
        return sInstance;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        return (float) (-0.5 * (Math.cos(Math.PI * pSecondsElapsed / pDuration) - 1));
    }
}

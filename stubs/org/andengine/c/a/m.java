// Stands in for AndEngine's PathModifier (entity.modifier) with its nested Path b; the game's form gives no duration, so it takes 2 s.
package org.andengine.c.a;

public class m extends d {
    private final b mPath;

    public m(b pPath, h.a_2 pListener) {
        super(2f, pListener, null);
        mPath = pPath;
    }

    @Override
    protected void onApply(org.andengine.c.a_2 pEntity, float pPercent) {
        int count = mPath.mCount;
        // An empty path leaves the entity where it is, and a one-point path sets it on that point,
        // whereas AndEngine's PathModifier throws for fewer than two waypoints.
        if (count == 0) {
            return;
        }
        float total = 0;
        for (int i = 1; i < count; i++) {
            total += mPath.segment(i);
        }
        float left = total * pPercent;
        for (int i = 1; i < count; i++) {
            float length = mPath.segment(i);
            if (left <= length && length > 0) {
                float t = left / length;
                pEntity.b(lerp(mPath.a[i - 1], mPath.a[i], t), lerp(mPath.b[i - 1], mPath.b[i], t));
                return;
            }
            left -= length;
        }
        pEntity.b(mPath.a[count - 1], mPath.b[count - 1]);
    }

    public static class b {
        public final float[] a;
        public final float[] b;
        private int mCount;

        public b(int pLength) {
            a = new float[pLength];
            b = new float[pLength];
        }

        public b a(float pX, float pY) {
            a[mCount] = pX;
            b[mCount] = pY;
            mCount++;
            return this;
        }

        private float segment(int pIndex) {
            return (float) Math.hypot(a[pIndex] - a[pIndex - 1], b[pIndex] - b[pIndex - 1]);
        }
    }
}

// Stands in for AndEngine's TextureOptions (filtering and wrapping kept as state).
package org.andengine.opengl.c;

public class f {
    public static final f a = new f(false, false, false);
    public static final f b = new f(true, false, false);
    public static final f c = new f(false, true, false);
    public static final f d = new f(true, true, false);
    public static final f e = new f(false, false, true);
    public static final f f = new f(true, false, true);
    public static final f g = new f(false, true, true);
    public static final f h = new f(true, true, true);
    public static final f i = a;

    public final boolean mBilinear;
    public final boolean mRepeating;
    public final boolean mPreMultiplyAlpha;

    public f(boolean bilinear, boolean repeating, boolean preMultiplyAlpha) {
        mBilinear = bilinear;
        mRepeating = repeating;
        mPreMultiplyAlpha = preMultiplyAlpha;
    }
}

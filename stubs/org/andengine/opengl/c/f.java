// Stands in for AndEngine's TextureOptions: the presets the game passes (nothing is filtered or wrapped).
package org.andengine.opengl.c;

public class f {
    public static final f b = new f();
    public static final f d = new f();
    public static final f i = new f();
}

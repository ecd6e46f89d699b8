// Stands in for AndEngine's Debug (util.debug); the game's calls carry no argument.
package org.andengine.g.d;

public class a_2 {
    public static void b() {
        android.util.Log.e("AndEngine", "error");
    }
}

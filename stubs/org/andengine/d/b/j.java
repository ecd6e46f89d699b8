// Stands in for AndEngine's TMXProperty: the name (a) of a Tiled <property>; nothing reads its value.
package org.andengine.d.b;

public class j {
    public final String a;

    public j(String name, String value) {
        a = name;
    }
}

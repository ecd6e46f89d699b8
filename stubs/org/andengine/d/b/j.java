// Stands in for AndEngine's TMXProperty: a name (a) and its value (b) from a Tiled <property>.
package org.andengine.d.b;

public class j {
    public final String a;
    public final String b;

    public j(String name, String value) {
        a = name;
        b = value;
    }

    public String getName() { return a; }

    public String getValue() { return b; }
}

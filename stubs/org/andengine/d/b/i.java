// Stands in for AndEngine's TMXProperties: properties in file order.
package org.andengine.d.b;

import java.util.ArrayList;

public class i<T extends j> extends ArrayList<T> {
    public boolean containsTMXProperty(String name, String value) {
        for (T property : this) {
            if (property.a.equals(name) && property.b.equals(value)) {
                return true;
            }
        }
        return false;
    }

    public String getValue(String name) {
        for (T property : this) {
            if (property.a.equals(name)) {
                return property.b;
            }
        }
        return null;
    }
}

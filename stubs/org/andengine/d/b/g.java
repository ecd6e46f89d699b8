// Stands in for AndEngine's TMXObjectProperty: one property of a map object.
package org.andengine.d.b;

public class g extends j {
    public g(String name, String value) {
        super(name, value);
    }
}

// Stands in for AndEngine's TMXProperties: properties in file order.
package org.andengine.d.b;

import java.util.ArrayList;

public class i<T extends j> extends ArrayList<T> {
}

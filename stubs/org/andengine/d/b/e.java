// Stands in for AndEngine's TMXObjectGroup: a Tiled object layer.
package org.andengine.d.b;

import java.util.ArrayList;

public class e {
    private final i<j> mProperties = new i<j>();
    private final ArrayList<d> mObjects = new ArrayList<d>();

    public i<j> getTMXObjectGroupProperties() { return mProperties; }

    public ArrayList<d> getTMXObjects() { return mObjects; }
}

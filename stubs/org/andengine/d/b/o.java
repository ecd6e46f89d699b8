// Stands in for AndEngine's TMXTiledMap: map size, tile size, map properties and object groups (no tile layers).
package org.andengine.d.b;

import java.util.ArrayList;

public class o {
    private final int mTileColumns;
    private final int mTileRows;
    private final int mTileWidth;
    private final int mTileHeight;
    private final i<j> mProperties = new i<j>();
    private final ArrayList<e> mObjectGroups = new ArrayList<e>();

    public o(int tileColumns, int tileRows, int tileWidth, int tileHeight) {
        mTileColumns = tileColumns;
        mTileRows = tileRows;
        mTileWidth = tileWidth;
        mTileHeight = tileHeight;
    }

    public int getWidthInPixels() { return mTileColumns * mTileWidth; }

    public int getHeightInPixels() { return mTileRows * mTileHeight; }

    public i<j> getTMXTiledMapProperties() { return mProperties; }

    public ArrayList<e> getTMXObjectGroups() { return mObjectGroups; }

    public ArrayList<d> getAllTMXObjects() {
        ArrayList<d> objects = new ArrayList<d>();
        for (e group : mObjectGroups) {
            objects.addAll(group.getTMXObjects());
        }
        return objects;
    }
}

// Stands in for AndEngine's TMXTiledMap: map size, tile size, map properties and object groups (no tile layers).
package org.andengine.d.b;

import java.util.ArrayList;

public class o {
    private final String mAssetPath;
    private final int mTileColumns;
    private final int mTileRows;
    private final int mTileWidth;
    private final int mTileHeight;
    private final i<j> mProperties = new i<j>();
    private final ArrayList<e> mObjectGroups = new ArrayList<e>();

    public o(String assetPath, int tileColumns, int tileRows, int tileWidth, int tileHeight) {
        mAssetPath = assetPath;
        mTileColumns = tileColumns;
        mTileRows = tileRows;
        mTileWidth = tileWidth;
        mTileHeight = tileHeight;
    }

    public String getAssetPath() { return mAssetPath; }

    public int getTileColumns() { return mTileColumns; }

    public int getTileRows() { return mTileRows; }

    public int getTileWidth() { return mTileWidth; }

    public int getTileHeight() { return mTileHeight; }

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

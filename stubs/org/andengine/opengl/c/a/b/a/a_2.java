// Stands in for AndEngine's BlackPawnTextureAtlasBuilder: checks that each region fits inside the atlas with its spacing.
package org.andengine.opengl.c.a.b.a;

public class a_2 implements b {
    private final int mBorderSpacing;
    private final int mSourceSpacing;

    public a_2(int borderSpacing, int sourceSpacing) {
        mBorderSpacing = borderSpacing;
        mSourceSpacing = sourceSpacing;
    }

    @Override
    public void a(org.andengine.opengl.c.a.a.c atlas) throws b.a_2 {
        // Each region is checked on its own, so regions that each fit but together overflow the
        // atlas still pass, where AndEngine's packer would throw.
        for (org.andengine.opengl.c.c.b region : atlas.getRegions()) {
            float w = region.getTextureWidth() + 2 * mBorderSpacing + mSourceSpacing;
            float h = region.getTextureHeight() + 2 * mBorderSpacing + mSourceSpacing;
            if (w > atlas.getWidth() + mSourceSpacing || h > atlas.getHeight() + mSourceSpacing) {
                throw new b.a_2("Could not build: " + region + " does not fit in " + atlas.getWidth() + "x" + atlas.getHeight());
            }
        }
    }
}

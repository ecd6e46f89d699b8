// Stands in for AndEngine's Text (entity.text): font and string; it sizes itself roughly from the font size.
package org.andengine.c.f;

public class b_2 extends org.andengine.c.a_2 {
    private final org.andengine.opengl.font.Font mFont;
    private CharSequence mText;

    public b_2(float pX, float pY, org.andengine.opengl.font.Font pFont, CharSequence pText, org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, null, pVertexBufferObjectManager);
    }

    public b_2(float pX, float pY, org.andengine.opengl.font.Font pFont, CharSequence pText, c pTextOptions, org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        mFont = pFont;
        a(pText);
    }

    /**
     * Any length is accepted here, while AndEngine's Text throws once the text outgrows its
     * capacity, which defaults to the starting length.
     */
    public void a(CharSequence pText) {
        mText = pText;
        String[] lines = String.valueOf(pText).split("\n", -1);
        int longest = 0;
        for (String line : lines) {
            longest = Math.max(longest, line.length());
        }
        float size = mFont == null ? 0 : mFont.getSize();
        setSize(0.6f * size * longest, size * lines.length);
    }

    public CharSequence getText() { return mText; }
}

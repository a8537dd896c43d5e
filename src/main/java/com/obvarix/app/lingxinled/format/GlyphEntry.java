/*
 * Pairs a glyph bitmap with its byte offset inside a GlyphTable's combined data.
 */
package com.obvarix.app.lingxinled.format;

public class GlyphEntry {
    public GlyphBitmap glyph;
    public int offset;
    public GlyphEntry (GlyphBitmap glyph, int offset) {
        this.glyph = glyph;
        this.offset = offset;
    }
}

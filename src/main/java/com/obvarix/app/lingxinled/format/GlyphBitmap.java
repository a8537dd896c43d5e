/*
 * Holds text rendered by TextRenderer: packed pixel bytes, their count, the pixel size and the
 * per-character width.
 */
package com.obvarix.app.lingxinled.format;

public class GlyphBitmap {
    public byte[] data;
    public int width;
    public int height;
    public int dataSize;
    public int charWidth;
}

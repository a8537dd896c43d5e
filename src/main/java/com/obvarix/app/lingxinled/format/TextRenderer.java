/*
 * Renders text with an Android Paint into packed one-bit rows, using a single shared instance
 * whose Paint carries the current font, size and style. Setters return the instance so calls can
 * be chained, and each change applies to later render, renderWrapped, measureWidth and
 * getLineHeight calls. Text is drawn in red on black, and then each pixel becomes a bit: 0 where
 * it is exactly red and 1 elsewhere, with rows padded to whole bytes using white. Because the
 * instance is shared, its style state persists between callers.
 */
package com.obvarix.app.lingxinled.format;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.app.Application;
import com.obvarix.app.lingxinled.bean.enums.Font;

import java.util.Date;

public class TextRenderer {
    /**
     * These typefaces are loaded from asset font files in the constructor. They are static, so
     * every construction reloads and overwrites them.
     */
    public static Typeface songTypeface;
    public static Typeface heiTypeface;
    public static Typeface kaiTypeface;
    public static Typeface liTypeface;
    public static Typeface fangsongTypeface;
    private boolean fakeBold;
    private boolean italic;
    private boolean underline;
    private Font font;
    private Paint paint;
    private int textSize;

    /**
     * Created lazily. getInstance and ensureInstance both recheck for null under the class lock
     * before creating it.
     */
    private static TextRenderer instance;

    /**
     * Creates the instance without returning it, so the typeface loading in the constructor
     * happens at this call instead of at the first getInstance.
     */
    public static void ensureInstance() {
        if (instance == null) {
            synchronized (TextRenderer.class) {
                if (instance == null) {
                    instance = new TextRenderer();
                }
            }
        }
    }

    public static synchronized TextRenderer getInstance() {
        if (instance == null) {
            synchronized (TextRenderer.class) {
                if (instance == null) {
                    instance = new TextRenderer();
                }
            }
        }
        return instance;
    }

    /**
     * Requires Application.getAppContext() to be available, because the fonts come from its
     * assets. The defaults are the song typeface, size 16, and no bold, italic or underline.
     */
    public TextRenderer() {
        songTypeface = Typeface.createFromAsset(Application.getAppContext().getAssets(), "simsun.ttf");
        heiTypeface = Typeface.createFromAsset(Application.getAppContext().getAssets(), "simhei.ttf");
        kaiTypeface = Typeface.createFromAsset(Application.getAppContext().getAssets(), "simkai.ttf");
        liTypeface = Typeface.createFromAsset(Application.getAppContext().getAssets(), "simli.ttf");
        fangsongTypeface = Typeface.createFromAsset(Application.getAppContext().getAssets(), "simfang.ttf");
        fakeBold = false;
        italic = false;
        underline = false;
        font = Font.SIM_SONG;
        textSize = 16;
        initPaint();
    }

    private void initPaint() {
        // Each log line reports the milliseconds elapsed since the start of this method, so the
        // times are cumulative.
        long startTime = new Date().getTime();
        paint = new Paint();
        DebugLog.logDebug("converter " + "read typeface " + (new Date().getTime() - startTime));
        paint.setTypeface(songTypeface);
        DebugLog.logDebug("converter " + "set type face " + (new Date().getTime() - startTime));
        // Red is the colour that the bit packing tests for, so the paint colour and the pixel
        // comparison must stay in step.
        paint.setColor(Color.RED);
        paint.setTextSize(textSize);
        paint.setUnderlineText(underline);
        paint.setFakeBoldText(fakeBold);
        // Italic is simulated by skewing the glyphs by -0.5, and 0 turns it off.
        paint.setTextSkewX((italic ? -0.5f : 0));
        paint.setTextAlign(Paint.Align.LEFT);
        DebugLog.logDebug("converter " + "set others " + (new Date().getTime() - startTime));
    }

    /**
     * textSize also becomes the bitmap height in render and renderWrapped, so the cell height
     * always equals the text size.
     */
    public TextRenderer setTextSize (int size) {
        textSize = size;
        paint.setTextSize(size);
        return this;
    }

    public TextRenderer setFont (Font font) {
        // The typeface is swapped only when the font actually changes.
        if (this.font != font){
            this.font = font;
            switch (font) {
                case SIM_HEI:
                    paint.setTypeface(heiTypeface);
                    break;
                case SIM_KAI:
                    paint.setTypeface(kaiTypeface);
                    break;
                case SIM_FANGSONG:
                    paint.setTypeface(fangsongTypeface);
                    break;
                case SIM_LI:
                    paint.setTypeface(liTypeface);
                    break;
                case SIM_SONG:
                    paint.setTypeface(songTypeface);
                    break;
            }
        }
        return this;
    }

    public TextRenderer setFakeBold (boolean fakeBold) {
        this.fakeBold = fakeBold;
        paint.setFakeBoldText(fakeBold);
        return this;
    }

    public TextRenderer setItalic (boolean italic) {
        this.italic = italic;
        paint.setTextSkewX((italic ? -0.5f : 0));
        return this;
    }

    public TextRenderer setUnderline (boolean underline) {
        this.underline = underline;
        paint.setUnderlineText(underline);
        return this;
    }

    /**
     * Rounds the paint's fractional width up so the bitmap is wide enough for the whole text. For
     * example, 15.2 becomes 16.
     */
    public int measureText(String source) {
        return (int) Math.ceil(paint.measureText(source));
    }

    /**
     * Splits the text into units of getUnitLength() characters and renders each unit into its own
     * cell, with every cell sized by the first unit's width. The cells are stored one after
     * another. For example, length 6 with unit 2 gives 3 cells, and characters beyond the last
     * whole unit are not drawn because of the integer division.
     */
    public GlyphBitmap renderWrapped(DisplayTextType textType) {
        String text = textType.getText();
        int length = text.length() / textType.getUnitLength();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int contentWidth = measureWidth(textType.getText().substring(0, textType.getUnitLength()));
        int contentHeight = textSize;
        int bytesPerLineOfSingleChar;
        if (contentWidth % 8 == 0) {
            bytesPerLineOfSingleChar = contentWidth / 8;
        } else {
            bytesPerLineOfSingleChar = contentWidth / 8 + 1;
        }
        // Each cell takes bytesPerLineOfSingleChar * contentHeight bytes. For example, width 20
        // and size 16 give 3 * 16 = 48 bytes per cell.
        byte[] data = new byte[bytesPerLineOfSingleChar * contentHeight * length];
        Bitmap bitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        for (int index = 0; index < length; index++) {
            // The one bitmap is reused, so it is cleared to black before each unit to keep earlier
            // units from showing through.
            canvas.drawColor(Color.BLACK);
            // Centres the font's top-to-bottom extent in the cell, then shifts it one pixel lower.
            // Because top is negative, subtracting it adds the ascent. For example, size 16 with
            // top -15 and bottom 4 gives (16 - 4 - 15) / 2 = -1.5, plus 15 is 13.5, which is cast
            // to 13, plus 1 gives 14.
            int baseLine = (int) (((contentHeight - metrics.bottom + metrics.top) / 2) - metrics.top) + 1;
            canvas.drawText(text.substring(textType.getUnitLength() * index, (index + 1) * textType.getUnitLength()), 0, baseLine, paint);
            // The loops run byte column outer and row inner, but the index groups each row's bytes
            // together, so each cell is stored row by row.
            for (int column = 0; column < bytesPerLineOfSingleChar; column++) {
                for (int row = 0; row < contentHeight; row++) {
                    byte byteToWrite = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int columnPosition = column * 8 + bit;
                        int pixel;
                        if (columnPosition >= contentWidth) {
                            // Columns past the measured width read as white, which encodes as 1
                            // bits, the same as the black background.
                            pixel = Color.WHITE;
                        } else {
                            pixel = bitmap.getPixel(columnPosition, row);
                        }
                        // Only exact red becomes a 0 bit. Anti-aliased edge pixels that are not
                        // pure red become 1.
                        byteToWrite |= (Color.RED == pixel ? 0 : 1) << bit;
                    }
                    data[index*contentHeight*bytesPerLineOfSingleChar+row*bytesPerLineOfSingleChar+column] = byteToWrite;
                }
            }
        }
        GlyphBitmap result = new GlyphBitmap();
        result.dataSize = data.length;
        result.data = data;
        result.width = contentWidth;
        result.height = contentHeight;
        // charWidth is the cell width divided by the unit length, truncated. For example, 20 / 2 =
        // 10.
        result.charWidth = contentWidth / textType.getUnitLength();
        return result;
    }

    /**
     * Renders the whole string into one bitmap sized by its measured width and the text size.
     * charWidth is that width averaged over the characters.
     */
    public GlyphBitmap render (String text) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int contentWidth = measureWidth(text);
        int contentHeight = textSize;
        int bytesPerLine;
        if (contentWidth % 8 == 0) {
            bytesPerLine = contentWidth / 8;
        } else {
            bytesPerLine = contentWidth / 8 + 1;
        }
        byte[] data = new byte[bytesPerLine * contentHeight];
        // An empty string measures to zero width, and Bitmap.createBitmap rejects a zero width.
        Bitmap bitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        // Math.round is used here, whereas renderWrapped truncates, so the same metrics can place
        // the baseline one pixel lower. For example, 13.5 rounds to 14, giving 15.
        canvas.drawText(text, 0, Math.round(((contentHeight - metrics.bottom + metrics.top) / 2) - metrics.top) + 1, paint);
        for (int column = 0; column < bytesPerLine; column++) {
            for (int row = 0; row < contentHeight; row++) {
                byte byteToWrite = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int columnPosition = column * 8 + bit;
                    int pixel;
                    if (columnPosition >= contentWidth) {
                        pixel = Color.WHITE;
                    } else {
                        pixel = bitmap.getPixel(columnPosition, row);
                    }
                    byteToWrite |= (Color.RED == pixel ? 0 : 1) << bit;
                }
                data[row*bytesPerLine+column] = byteToWrite;
            }
        }
        GlyphBitmap result = new GlyphBitmap();
        result.dataSize = data.length;
        result.data = data;
        result.width = contentWidth;
        result.height = contentHeight;
        result.charWidth = contentWidth / text.length();
        // The bitmap is recycled once its pixels are packed, because only the bytes are returned.
        bitmap.recycle();
        return result;
    }

    public int measureWidth(String text) {
        return measureText(text);
    }

    /**
     * The line height spans from the font's top to its descent, rounded up, plus 2 pixels. For
     * example, top -15 and descent 3.5 give ceil(18.5) + 2 = 21.
     */
    public int getLineHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.top) + 2;
    }
}

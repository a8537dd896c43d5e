/*
 * Models an LED digital-clock area that shows up to four items: a fixed caption, the date, the
 * weekday and the time. The display options and sample strings live in fields, and `measure` uses
 * them with the shared `TextRenderer` and the screen size to fit the area's bounds to the screen.
 * `getData` and `getPreView` both call `measure` first. `getData` then writes the area header and
 * calls `setClockTextAndAttribute`, which renders glyphs into a `GlyphTable` and emits one block
 * per format field. `activeFrame`, `disableFrame` and `onChangeFrame` move the bounds inward or
 * outward by the border width.
 */
package com.obvarix.app.lingxinled.bean.zone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.app.obvarix.tianwanframe.util.DensityUtil;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.app.Application;
import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.format.DisplayTextType;
import com.obvarix.app.lingxinled.format.FormatPattern;
import com.obvarix.app.lingxinled.format.GlyphEntry;
import com.obvarix.app.lingxinled.format.GlyphTable;
import com.obvarix.app.lingxinled.format.TextRenderer;
import com.obvarix.app.lingxinled.format.TimeFormatPair;
import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.bean.enums.AreaType;
import com.obvarix.app.lingxinled.bean.enums.BlockType;
import com.obvarix.app.lingxinled.bean.enums.Color;
import com.obvarix.app.lingxinled.bean.enums.DateType;
import com.obvarix.app.lingxinled.bean.enums.Font;
import com.obvarix.app.lingxinled.bean.enums.FontSize;
import com.obvarix.app.lingxinled.bean.enums.OrientationType;
import com.obvarix.app.lingxinled.bean.enums.TimeFormatType;
import com.obvarix.app.lingxinled.bean.enums.TimeType;
import com.obvarix.app.lingxinled.bean.enums.WeekType;
import com.obvarix.app.lingxinled.bean.sub.AlignHorizontal;
import com.obvarix.app.lingxinled.bean.sub.Block;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.net.data.BlockAttribute;
import com.obvarix.app.lingxinled.net.data.DigitalClockArea;
import com.obvarix.app.lingxinled.net.data.TextTypeSet;

import java.util.ArrayList;
import java.util.Date;

public class DigitClockModel extends AreaModel implements Frameable {
    private final int DEFAULT_FONT_SIZE = 16;
    private final Color DEFAULT_FONT_COLOR = Color.RED;
    private final Font DEFAULT_FONT = Font.SIM_SONG;

    /**
     * Signed minute adjustment sent to the device; `getData` encodes values of zero or below with
     * a 2^15 bias.
     */
    private int offsetMinutes = 0;
    private DateType mDateType = DateType.ALL_YEAR_FOUR;
    /**
     * Sample strings such as this one are used for preview text and for the widths `measure`
     * computes; the typed setters replace them from string-array resources.
     */
    private String dateText = "2015年8月12日";
    private WeekType mWeekType = WeekType.CHINESE;
    private String weekText = "星期一";
    private TimeType mTimeType = TimeType.SIMPLIFY;
    private String timeText = "20时59分59秒";
    private String fixText = "";
    /**
     * SINGLE places the shown items left to right on one row, while MULTILINE stacks them one per
     * row, each centred horizontally.
     */
    private OrientationType mOrientationType = OrientationType.MULTILINE;
    private boolean isTimeShow = true;
    private boolean isWeekShow = false;
    private boolean isDateShow = true;
    private boolean isFixShow = false;
    /**
     * Drives the renderer's text size in both `measure` and glyph rendering, and the preview text
     * size.
     */
    private FontSize fontSize = FontSize.SIZE_16;
    private Color color = DEFAULT_FONT_COLOR;
    private Font font = DEFAULT_FONT;
    /**
     * Set by `activeFrame` and cleared by `disableFrame`; `getPreView` reads it to decide whether
     * to draw a border.
     */
    private boolean isFramed = false;
    private AlignHorizontal alignHorizontal = AlignHorizontal.LEFT;

    /**
     * Its width comes from the single-colour border type when `isSingleColor()` is true and from
     * the multi-colour type otherwise.
     */
    private BorderModel mBorderModel = new BorderModel();

    /**
     * Sets the far corner to column 63, row 15; `measure` later recomputes the rows and, for LEFT
     * or RIGHT alignment, the columns.
     */
    public DigitClockModel() {
        this.name = "数字时钟";
        areaType = AreaType.DIGITCLOCK;
        this.offsetMinutes = 0;
        this.endYY = 15;
        this.endXX = 63;
    }

    /**
     * 设置字符BlockAttribute
     *
     * @param area DigitalClockArea
     */
    private void setClockTextAndAttribute(DigitalClockArea area) {
        // One list is reused for each of the date, week and time items and is cleared before it is
        // refilled.
        ArrayList<BlockAttribute> attributes = new ArrayList<BlockAttribute>();
        // The renderer is a shared instance, so every style setting is applied here before
        // rendering rather than taken from earlier state.
        TextRenderer textRenderer = TextRenderer.getInstance();
        textRenderer.setUnderline(false);
        textRenderer.setItalic(false);
        textRenderer.setFakeBold(false);
        textRenderer.setTextSize(fontSize.getValue());
        textRenderer.setFont(font);
        // Each distinct text is rendered once into the table, and blocks point at it through its
        // offset. The space glyph goes in first because its size sets the gaps between items.
        GlyphTable glyphTable = new GlyphTable();
        glyphTable.put(DisplayTextType.TYPE_SPACE.getText(),
                textRenderer.render(DisplayTextType.TYPE_SPACE.getText()));
        int fixYpos, dateYpos, weekYpos, timeYpos, fixXpos, dateXpos, weekXpos, timeXpos;
        int spaceWidth = 0, spaceHeight = 0, lineHeight = 0, lineCount = 0;
        // Width is inclusive of both ends; for example, startX 0 and endXX 63 give 64.
        int blockAreaLength = endXX - startX + 1;
        if (mOrientationType == OrientationType.SINGLE) {
            spaceWidth = glyphTable.get(DisplayTextType.TYPE_SPACE.getText()).glyph.width;
        } else if (mOrientationType == OrientationType.MULTILINE) {
            lineHeight = glyphTable.get(DisplayTextType.TYPE_SPACE.getText()).glyph.height;
            if (isFixShow) lineCount++;
            if (isDateShow) lineCount++;
            if (isWeekShow) lineCount++;
            if (isTimeShow) lineCount++;
            // spread the remaining height evenly as gaps above, between and below the lines
            if (lineCount > 0 && (endYY - startY) / lineCount > lineHeight) {
                // For example, endYY − startY = 31, two lines and lineHeight 12 give 31 / 2 = 15 >
                // 12, so spaceHeight = (32 − 24) / 3 = 2.
                spaceHeight = (endYY - startY + 1 - lineCount * lineHeight) / (lineCount + 1);
            } else {
                spaceHeight = 0;
            }
        }
        // Every item starts one gap down. A later item's row moves lower only when an earlier item
        // is shown in MULTILINE mode.
        fixYpos = dateYpos = weekYpos = timeYpos = spaceHeight;
        fixXpos = dateXpos = weekXpos = timeXpos = 0;
        // The caption becomes a single picture block. In SINGLE mode it sits at X 0 and pushes the
        // other items right by its width plus one space.
        if (isFixShow) {
            if (!glyphTable.contains(fixText)) {
                glyphTable.put(fixText, textRenderer.render(fixText));
            }
            GlyphEntry fixGlyphEntry = glyphTable.get(fixText);
            Block block = new Block();
            block.setColor(color);
            block.setTypeHeight(fixGlyphEntry.glyph.height);
            block.setTypeWidth(fixGlyphEntry.glyph.width);
            block.setBlockType(BlockType.PIC);
            block.setOffset(fixGlyphEntry.offset);
            block.setPosX(0);
            block.setPosY(spaceHeight);
            int width = block.getTypeWidth();
            if (mOrientationType == OrientationType.SINGLE) {
                dateXpos = weekXpos = timeXpos = fixXpos + width + spaceWidth;
            } else if (mOrientationType == OrientationType.MULTILINE) {
                dateXpos = weekXpos = timeXpos = 0;
                // Later rows begin one line height plus one gap below this one.
                dateYpos = weekYpos = timeYpos = fixYpos + lineHeight + spaceHeight;
                if (width < blockAreaLength) {
                    block.setPosX((blockAreaLength - width) / 2);
                }
            }
            // The caption block goes straight into the area, not through the shared list.
            area.addBlockAttribute(block.getData());
        }
        if (isDateShow) {
            attributes.clear();
            int width = 0;
            // The pattern yields one format field per piece of the date format, such as a number
            // or a separator glyph.
            FormatPattern formatPattern = new FormatPattern(mDateType);
            for (TimeFormatPair formatPair : formatPattern) {
                if (!glyphTable.contains(formatPair.textType.getText())) {
                    glyphTable.put(formatPair.textType.getText(),
                            textRenderer.renderWrapped(formatPair.textType));
                }
                TimeFormatType formatType = formatPair.formatType;
                GlyphEntry dateGlyphEntry = glyphTable.get(formatPair.textType.getText());
                Block block = new Block();
                block.setColor(color);
                block.setTypeHeight(dateGlyphEntry.glyph.height);
                block.setTypeWidth(dateGlyphEntry.glyph.width);
                block.setBlockType(formatType.getBlockType());
                block.setOffset(dateGlyphEntry.offset);
                // Every block but the first keeps X 65535; only the first block of an item gets a
                // real position after the loop.
                block.setPosX(65535);
                block.setPosY(dateYpos);
                attributes.add(block.getData());
                // A four-digit year counts as four unit widths, a picture glyph as its full width,
                // and every other field as two unit widths. With charWidth 8, a four-digit year
                // followed by a 16-wide picture glyph gives 32 + 16 = 48.
                width += (formatType == TimeFormatType.YEAR_FOUR ?
                        dateGlyphEntry.glyph.charWidth * 4 : formatType == TimeFormatType.PIC ?
                        dateGlyphEntry.glyph.width : dateGlyphEntry.glyph.charWidth * 2);
            }
            // Assumes the pattern produced at least one block; if it produced none, `get(0)` would
            // throw.
            BlockAttribute attribute = attributes.get(0);
            if (mOrientationType == OrientationType.SINGLE) {
                attribute.setxPos(ByteUtils.intToBytes(dateXpos, 2));
                // For example, dateXpos 0, a width of 48 and a spaceWidth of 8 put the week and
                // time items at 56.
                weekXpos = timeXpos = dateXpos + width + spaceWidth;
            } else if (mOrientationType == OrientationType.MULTILINE) {
                if (width < blockAreaLength) {
                    // Centres the row; for example, an area 64 wide and a date 48 wide give X 8. A
                    // row that is wider starts at 0.
                    attribute.setxPos(ByteUtils.intToBytes((blockAreaLength - width) / 2, 2));
                } else {
                    attribute.setxPos(ByteUtils.intToBytes(0, 2));
                }
                weekXpos = timeXpos = 0;
                weekYpos = timeYpos = dateYpos + spaceHeight + lineHeight;
            }
            area.addBlockAttributes(attributes);
        }
        if (isWeekShow) {
            attributes.clear();
            int width = 0;
            FormatPattern formatPattern = new FormatPattern(mWeekType);
            for (TimeFormatPair formatPair : formatPattern) {
                if (!glyphTable.contains(formatPair.textType.getText())) {
                    glyphTable.put(formatPair.textType.getText(),
                            textRenderer.renderWrapped(formatPair.textType));
                }
                TimeFormatType formatType = formatPair.formatType;
                GlyphEntry weekGlyphEntry = glyphTable.get(formatPair.textType.getText());
                Block block = new Block();
                block.setColor(color);
                block.setTypeHeight(weekGlyphEntry.glyph.height);
                block.setTypeWidth(weekGlyphEntry.glyph.width);
                block.setBlockType(formatType.getBlockType());
                block.setOffset(weekGlyphEntry.offset);
                block.setPosX(65535);
                block.setPosY(weekYpos);
                attributes.add(block.getData());
                // Unlike the date and time items, each week field's width is the renderer's
                // character width times its text type's unit length.
                width += weekGlyphEntry.glyph.charWidth * formatPair.textType.getUnitLength();
            }
            BlockAttribute attribute = attributes.get(0);
            if (mOrientationType == OrientationType.SINGLE) {
                attribute.setxPos(ByteUtils.intToBytes(weekXpos, 2));
                // Only the time item follows the weekday, so only timeXpos moves.
                timeXpos = weekXpos + width + spaceWidth;
            } else if (mOrientationType == OrientationType.MULTILINE) {
                if (width < blockAreaLength) {
                    attribute.setxPos(ByteUtils.intToBytes((blockAreaLength - width) / 2, 2));
                } else {
                    attribute.setxPos(ByteUtils.intToBytes(0, 2));
                }
                timeXpos = 0;
                timeYpos = weekYpos + spaceHeight + lineHeight;
            }
            area.addBlockAttributes(attributes);
        }
        if (isTimeShow) {
            attributes.clear();
            int width = 0;
            FormatPattern formatPattern = new FormatPattern(mTimeType);
            for (TimeFormatPair formatPair : formatPattern) {
                if (!glyphTable.contains(formatPair.textType.getText())) {
                    glyphTable.put(formatPair.textType.getText(),
                            textRenderer.renderWrapped(formatPair.textType));
                }
                TimeFormatType formatType = formatPair.formatType;
                GlyphEntry timeGlyphEntry = glyphTable.get(formatPair.textType.getText());
                Block block = new Block();
                block.setColor(color);
                block.setTypeHeight(timeGlyphEntry.glyph.height);
                block.setTypeWidth(timeGlyphEntry.glyph.width);
                block.setBlockType(formatType.getBlockType());
                block.setOffset(timeGlyphEntry.offset);
                block.setPosX(65535);
                block.setPosY(timeYpos);
                attributes.add(block.getData());
                // Uses the same width rule as the date item: four units for a four-digit year, the
                // full glyph width for a picture, and two units otherwise.
                width += (formatType == TimeFormatType.YEAR_FOUR ?
                        timeGlyphEntry.glyph.charWidth * 4 : formatType == TimeFormatType.PIC ?
                        timeGlyphEntry.glyph.width : timeGlyphEntry.glyph.charWidth * 2);
            }
            BlockAttribute attribute = attributes.get(0);
            if (mOrientationType == OrientationType.SINGLE) {
                attribute.setxPos(ByteUtils.intToBytes(timeXpos, 2));
            } else if (mOrientationType == OrientationType.MULTILINE) {
                if (width < blockAreaLength) {
                    attribute.setxPos(ByteUtils.intToBytes((blockAreaLength - width) / 2, 2));
                } else {
                    attribute.setxPos(ByteUtils.intToBytes(0, 2));
                }
            }
            area.addBlockAttributes(attributes);
        }
        // Counts 14 bytes per block attribute across all items, including the caption block; for
        // example, 7 blocks give 98.
        area.setNofAreaAttributeBytes(ByteUtils.intToBytes(area.getBlockAttributes().size() * 14, 2));
        // The glyph table is serialised last, after every text it needs has been added.
        area.setTextTypeSet(new TextTypeSet().setTextTypeSetData(glyphTable.toByteArray()));
    }

    /**
     * The area shrinks inward by the width of mBorderModel on all four sides, so with width 2,
     * columns 0..63 become 2..61.
     */
    @Override
    public boolean activeFrame() {
        BorderModel border;
        int width;
        border = mBorderModel;
        if (border.isSingleColor())
            width = border.getmSingleColorBorderType().width;
        else
            width = border.getmMultiColorBorderType().width;
        isFramed = true;
        // The border takes the current outer bounds before `onChangeFrame` moves the clock area
        // inside it.
        border.setStartX(startX);
        border.setStartY(startY);
        border.setEndXX(endXX);
        border.setEndYY(endYY);
        onChangeFrame(0, width);
        return true;
    }

    /**
     * Undoes `activeFrame` by growing the bounds outward by the border width, so a width of 2
     * turns columns 2..61 back into 0..63; the border's own bounds are left unchanged.
     */
    @Override
    public boolean disableFrame() {
        BorderModel border;
        int i;
        border = mBorderModel;
        isFramed = false;
        if (border.isSingleColor())
            i = border.getmSingleColorBorderType().width;
        else
            i = border.getmMultiColorBorderType().width;
        onChangeFrame(i, 0);
        return true;
    }

    public AlignHorizontal getAlignHorizontal() {
        return alignHorizontal;
    }

    public Color getColor() {
        return color;
    }

    @Override
    public DigitalClockArea getData(ScreenConfigBean screenConfigBean,
                                    ProgramModel programModel) {
        // Refits the bounds first so that the coordinates written below match the current text,
        // font and screen.
        measure(programModel);
        DigitalClockArea digitClockArea = new DigitalClockArea();
        // The flag is inverted on the wire: 0x00 when `isBackGround` is true and 0x01 when it is
        // false.
        digitClockArea.setIsBackground((byte) (isBackGround ? 0x00 : 0x01));
        digitClockArea.setAreaType(getAreaType().getValue());
        digitClockArea.setStartX(ByteUtils.intToBytes(getStartX(), 2));
        digitClockArea.setStartY(ByteUtils.intToBytes(getStartY(), 2));
        digitClockArea.setEndYY(ByteUtils.intToBytes(getEndYY(), 2));
        // Positive offsets are sent as they are; zero or negative ones get 32768 added. For
        // example, 30 sends 30, 0 sends 32768 and −30 sends 32738.
        if (offsetMinutes > 0)
            digitClockArea.setAjustMinute(ByteUtils.intToBytes(offsetMinutes, 2));
        else
            digitClockArea.setAjustMinute(ByteUtils.intToBytes(((int) (offsetMinutes + Math.pow(2, 15))), 2));
        digitClockArea.setEndXX(ByteUtils.intToBytes(getEndXX(), 2));

        // Blocks and glyphs are added before `countSize()`, so the size computed next covers them.
        setClockTextAndAttribute(digitClockArea);
        digitClockArea.countSize();
        return digitClockArea;
    }

    public String getDateText() {
        return dateText;
    }

    public DateType getDateType() {
        return mDateType;
    }

    public String getFixText() {
        return fixText;
    }

    public Font getFont() {
        return font;
    }

    public FontSize getFontSize() {
        return fontSize;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getOffsetMinutes() {
        return offsetMinutes;
    }

    public OrientationType getOrientationType() {
        return mOrientationType;
    }

    /**
     * Builds an on-screen approximation from the sample strings, not from rendered glyphs. The
     * area's LED pixels map one to one onto dp for the view's size and margins.
     */
    @Override
    public View getPreView(Context context, ProgramModel programModel) {
        measure(programModel);
        Date d1 = new Date();
        DebugLog.logDebug("create preview start " + d1.getTime());
        View view = null;
        LayoutInflater li;
        li = LayoutInflater.from(context);
        if (mOrientationType == OrientationType.SINGLE) {
            view = li.inflate(R.layout.module_digitclock_preview_single, null);
        } else {
            view = li.inflate(R.layout.module_digitclock_preview_multi, null);
        }

        LinearLayout digitClockBorder = (LinearLayout) view.findViewById(R.id.ln_border);
        TextView digitClockDate = (TextView) view.findViewById(R.id.txt_date);
        TextView digitClockWeek = (TextView) view.findViewById(R.id.txt_week);
        TextView digitClockTime = (TextView) view.findViewById(R.id.txt_time);

        // A trailing space is added only when a later item follows, which mirrors the gaps
        // `measure` adds between items.
        if (isDateShow) {
            if (!isWeekShow && !isTimeShow)
                digitClockDate.setText(dateText);
            else
                digitClockDate.setText(dateText + " ");
            digitClockDate.setVisibility(View.VISIBLE);
            digitClockDate.setTextSize(fontSize.getValue());
        } else {
            digitClockDate.setVisibility(View.GONE);
        }
        if (isWeekShow) {
            if (isTimeShow)
                digitClockWeek.setText(weekText + " ");
            else
                digitClockWeek.setText(weekText);
            digitClockWeek.setVisibility(View.VISIBLE);
            digitClockWeek.setTextSize(fontSize.getValue());
        } else {
            digitClockWeek.setVisibility(View.GONE);
        }
        if (isTimeShow) {
            digitClockTime.setText(timeText);
            digitClockTime.setVisibility(View.VISIBLE);
            digitClockTime.setTextSize(fontSize.getValue());
        } else {
            digitClockTime.setVisibility(View.GONE);
        }

        if (isFramed) {
            if (mBorderModel != null) {
                int frameWidth;
                BorderModel border = mBorderModel;
                if (border.isSingleColor())
                    frameWidth = border.getmSingleColorBorderType().width;
                else
                    frameWidth = border.getmMultiColorBorderType().width;
                // Padding is applied only for widths 1 to 7. Any other width, including 0, gets no
                // padding but still falls to the width-7 drawable in the switch.
                if (frameWidth > 0 && frameWidth < 8) {
                    int padding = DensityUtil.dpToPx(context, frameWidth);
                    digitClockBorder.setPadding(padding, padding, padding, padding);
                }
                switch (frameWidth) {
                    case 1:
                        digitClockBorder.setBackgroundResource(R.drawable.preview_border_1);
                        break;
                    case 2:
                        digitClockBorder.setBackgroundResource(R.drawable.preview_border_2);
                        break;
                    case 3:
                        digitClockBorder.setBackgroundResource(R.drawable.preview_border_3);
                        break;
                    case 4:
                        digitClockBorder.setBackgroundResource(R.drawable.preview_border_4);
                        break;
                    case 5:
                        digitClockBorder.setBackgroundResource(R.drawable.preview_border_5);
                        break;
                    case 6:
                        digitClockBorder.setBackgroundResource(R.drawable.preview_border_6);
                        break;
                    case 7:
                        digitClockBorder.setBackgroundResource(R.drawable.preview_border_7);
                        break;
                    default:
                        digitClockBorder.setBackgroundResource(R.drawable.preview_border_7);
                        break;
                }
            }
        } else {
            digitClockBorder.setBackgroundResource(R.color.transparent);
            digitClockBorder.setPadding(0, 0, 0, 0);
        }
        int areaWidth = getEndXX() - getStartX() + 1;
        int areaHeight = getEndYY() - getStartY() + 1;
        // Clamps the size to zero when an end coordinate lies before its start, so the layout
        // never receives a negative size.
        if (areaWidth < 0) areaWidth = 0;
        if (areaHeight < 0) areaHeight = 0;
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        DensityUtil.dpToPx(context, areaWidth),
                        DensityUtil.dpToPx(context, areaHeight)
                );
        layoutParams.leftMargin = DensityUtil.dpToPx(context, startX);
        layoutParams.topMargin = DensityUtil.dpToPx(context, startY);
        view.setLayoutParams(layoutParams);
        Date d2 = new Date();
        DebugLog.logDebug("create preview time: " + (d2.getTime() - d1.getTime()));
        return view;
    }

    public CharSequence getTimeText() {
        return timeText;
    }

    public TimeType getTimeType() {
        return mTimeType;
    }

    public String getWeekText() {
        return weekText;
    }

    public WeekType getWeekType() {
        return mWeekType;
    }

    public DateType getmDateType() {
        return mDateType;
    }

    public OrientationType getmOrientationType() {
        return mOrientationType;
    }

    public TimeType getmTimeType() {
        return mTimeType;
    }

    public WeekType getmWeekType() {
        return mWeekType;
    }

    public boolean isDateShow() {
        return isDateShow;
    }

    public boolean isFixShow() {
        return isFixShow;
    }

    public boolean isTimeShow() {
        return isTimeShow;
    }

    public boolean isWeekShow() {
        return isWeekShow;
    }

    /**
     * Refits the area to the screen from the shown items and the current font, and overwrites
     * startY and endYY on every call. It returns false only in MULTILINE mode when the check at
     * the end fails, and callers in this class ignore the result.
     */
    public boolean measure(ProgramModel programModel) {
        boolean result = true;
        Date d1 = new Date();
        DebugLog.logDebug("measure start " + d1.getTime());
        int areaWidth = 0;
        int areaHeight = 0;
        int screenWidth = DisplayManager.getScreenModel().getScreenConfigBean().getScreenWidth();
        int screenHeight = DisplayManager.getScreenModel().getScreenConfigBean().getScreenHeight();
        // When the program has a frame, its width keeps the area off every screen edge.
        int border = 0;
        if (programModel.isFramed())
            border = programModel.getProgramBorder().getWidth();

        TextRenderer textRenderer = TextRenderer.getInstance();
        textRenderer.setUnderline(false);
        textRenderer.setItalic(false);
        textRenderer.setFakeBold(false);
        textRenderer.setTextSize(fontSize.getValue());
        textRenderer.setFont(font);
        int lineCount = 0;
        int spaceWidth = textRenderer.measureWidth(DisplayTextType.TYPE_SPACE.getText());
        // Single row: item widths are added with one space width between consecutive shown items;
        // for example, a date of 64 and a time of 48 with a space of 8 give 120.
        if (OrientationType.SINGLE == mOrientationType) {
            lineCount = 1;
            if (isFixShow) {
                areaWidth += textRenderer.measureWidth(fixText);
                if (isDateShow || isWeekShow || isTimeShow) {
                    areaWidth += spaceWidth;
                }
            }

            if (isDateShow) {
                areaWidth += textRenderer.measureWidth(dateText);
                if (isWeekShow || isTimeShow) {
                    areaWidth += spaceWidth;
                }
            }

            if (isWeekShow) {
                areaWidth += textRenderer.measureWidth(weekText);
                if (isTimeShow) {
                    areaWidth += spaceWidth;
                }
            }

            if (isTimeShow)
                areaWidth += textRenderer.measureWidth(timeText);
        } else {
            // Multiline: the area is as wide as the widest shown item, and each shown item adds
            // one row.
            if (isFixShow) {
                lineCount++;
                areaWidth = textRenderer.measureWidth(fixText);
            }
            if (isDateShow) {
                lineCount++;
                int areaWidth1 = textRenderer.measureWidth(dateText);
                if (areaWidth1 > areaWidth)
                    areaWidth = areaWidth1;
            }
            if (isWeekShow) {
                lineCount++;
                int areaWidth1 = textRenderer.measureWidth(weekText);
                if (areaWidth1 > areaWidth)
                    areaWidth = areaWidth1;
            }
            if (isTimeShow) {
                lineCount++;
                int areaWidth1 = textRenderer.measureWidth(timeText);
                if (areaWidth1 > areaWidth)
                    areaWidth = areaWidth1;
            }
        }
        areaHeight = textRenderer.getLineHeight() * lineCount;

        // Only LEFT and RIGHT reposition the columns; any other alignment keeps the existing
        // startX and endXX.
        switch (alignHorizontal) {
            case LEFT:
                startX = border;
                // For example, a screen 128 wide with border 2 has room for 124; a width of 120
                // fits and gives columns 2..121, while RIGHT alignment gives 6..127.
                if (areaWidth > screenWidth - border * 2)
                    endXX = screenWidth - border - 1;
                else
                    endXX = startX + areaWidth - 1;
                break;
            case RIGHT:
                if (areaWidth > screenWidth - border * 2)
                    startX = border;
                else
                    startX = screenWidth - border - areaWidth;
                endXX = screenWidth - border - 1;
                break;
            default:
                break;
        }
        // Text taller than the space inside the border is clamped to fill that space exactly.
        if (areaHeight > screenHeight - border * 2) {
            startY = border;
            endYY = screenHeight - border - 1;
        } else {
            // Text that fits is centred vertically. For example, a 32-row screen with 16-row text
            // gives startY 8 and endYY 23.
            startY = (screenHeight - areaHeight) / 2;
            endYY = startY + areaHeight - 1;
        }
        Date d2 = new Date();
        DebugLog.logDebug("measure time: " + (d2.getTime() - d1.getTime()));
        // Compares the text height multiplied by the line count with the final row span.
        if (mOrientationType == OrientationType.MULTILINE
                && areaHeight * lineCount > endYY - startY + 1)
            result = false;
        return result;
    }

    /**
     * A positive difference shrinks the area inward on all four sides, and a negative one grows
     * it; for example, (0, 2) moves 0..63 to 2..61.
     */
    public void onChangeFrame(int beforeWidth, int afterWidth) {

        int gapWidth = afterWidth - beforeWidth;
        startX += gapWidth;
        startY += gapWidth;
        endXX -= gapWidth;
        endYY -= gapWidth;
    }

    public void setAlignHorizontal(AlignHorizontal alignHorizontal) {
        this.alignHorizontal = alignHorizontal;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    /**
     * Also replaces the preview date text with the resource entry at the type's index;
     * `setmDateType` changes only the type.
     */
    public void setDateType(DateType dateType) {
        this.mDateType = dateType;
        dateText = Application.getAppContext().getResources().getStringArray(R.array.dateTypes)[dateType.getTypeIndex()];
    }

    public void setFixText(String fixText) {
        this.fixText = fixText;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public void setFontSize(FontSize fontSize) {
        this.fontSize = fontSize;
    }

    public void setIsDateShow(boolean isDateShow) {
        this.isDateShow = isDateShow;
    }

    public void setIsFixShow(boolean isFixShow) {
        this.isFixShow = isFixShow;
    }

    public void setIsTimeShow(boolean isTimeShow) {
        this.isTimeShow = isTimeShow;
    }

    public void setIsWeekShow(boolean isWeekShow) {
        this.isWeekShow = isWeekShow;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setOffsetMinutes(int offsetMinutes) {
        this.offsetMinutes = offsetMinutes;
    }

    public void setOrientationType(OrientationType orientationType) {
        this.mOrientationType = orientationType;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    /**
     * Also replaces the preview time text from the time-type string array; `setmTimeType` leaves
     * the text as it is.
     */
    public void setTimeType(TimeType timeType) {
        this.mTimeType = timeType;
        timeText = Application.getAppContext().getResources().getStringArray(R.array.timeTypes)[timeType.getTypeIndex()];
    }

    public void setWeekText(String weekText) {
        this.weekText = weekText;
    }

    /**
     * Also replaces the preview weekday text from the week-type string array; `setmWeekType`
     * leaves the text as it is.
     */
    public void setWeekType(WeekType weekType) {
        this.mWeekType = weekType;
        weekText = Application.getAppContext().getResources().getStringArray(R.array.weekTypes)[weekType.getTypeIndex()];
    }

    public void setmDateType(DateType mDateType) {
        this.mDateType = mDateType;
    }

    public void setmOrientationType(OrientationType mOrientationType) {
        this.mOrientationType = mOrientationType;
    }

    public void setmTimeType(TimeType mTimeType) {
        this.mTimeType = mTimeType;
    }

    public void setmWeekType(WeekType mWeekType) {
        this.mWeekType = mWeekType;
    }
}

/*
 * Models an analog clock area of an LED program. It sizes a square region from the screen
 * configuration, builds an Android preview view for it, and encodes it as an AnalogClockArea for
 * the display. Both getPreView and getData call measure first, so the bounds are recomputed from
 * the screen each time, whatever the setters or frame changes left behind. getData draws the dial
 * in drawAnalogPlate, encodes it in setPlateAnalog, and adds optional fixed text, date and week
 * blocks in setClockTextAndAttribute. Those blocks point into a GlyphTable that is serialized with
 * them. activeFrame and disableFrame move the bounds in or out by the border width through
 * onChangeFrame.
 */
package com.obvarix.app.lingxinled.bean.zone;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.app.obvarix.tianwanframe.util.DebugLog;
import com.app.obvarix.tianwanframe.util.DensityUtil;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.app.Application;
import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.bean.enums.AreaType;
import com.obvarix.app.lingxinled.bean.enums.BlockType;
import com.obvarix.app.lingxinled.bean.enums.Color;
import com.obvarix.app.lingxinled.bean.enums.DateType;
import com.obvarix.app.lingxinled.bean.enums.Font;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.bean.enums.TimeFormatType;
import com.obvarix.app.lingxinled.bean.enums.WeekType;
import com.obvarix.app.lingxinled.bean.sub.AlignHorizontal;
import com.obvarix.app.lingxinled.bean.sub.Block;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.codec.BitmapEncoder;
import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.format.DisplayTextType;
import com.obvarix.app.lingxinled.format.FormatPattern;
import com.obvarix.app.lingxinled.format.GlyphEntry;
import com.obvarix.app.lingxinled.format.GlyphTable;
import com.obvarix.app.lingxinled.format.TextRenderer;
import com.obvarix.app.lingxinled.format.TimeFormatPair;
import com.obvarix.app.lingxinled.net.data.AnalogClockArea;
import com.obvarix.app.lingxinled.net.data.BlockAttribute;
import com.obvarix.app.lingxinled.net.data.TextTypeSet;

import java.util.ArrayList;
import java.util.Date;

/**
 * Frameable is met by activeFrame and disableFrame, which toggle isFramed and shift the four
 * bounds by the border width.
 */
public class AnalogClockModel extends AreaModel implements Frameable {

    /**
     * Starting values for the fontSize, color and font fields below, which
     * setClockTextAndAttribute passes to the shared TextRenderer.
     */
    private final int DEFAULT_FONT_SIZE = 16;
    private final Color DEFAULT_FONT_COLOR = Color.RED;
    private final Font DEFAULT_FONT = Font.SIM_SONG;


    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public int getOffsetMinutes() {
        return offsetMinutes;
    }

    public void setOffsetMinutes(int offsetMinutes) {
        this.offsetMinutes = offsetMinutes;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getFixText() {
        return fixText;
    }

    public void setFixText(String fixText) {
        this.fixText = fixText;
    }

    public String getWeekText() {
        return weekText;
    }

    public void setWeekText(String weekText) {
        this.weekText = weekText;
    }

    public WeekType getWeekType() {
        return mWeekType;
    }

    public void setWeekType(WeekType mWeekType) {
        this.mWeekType = mWeekType;
        // Besides the enum, this refreshes weekText from the week_strs string array at the enum's
        // type index, so the array needs an entry for every index or the lookup throws
        // ArrayIndexOutOfBoundsException.
        weekText= Application.getAppContext().getResources().getStringArray(R.array.week_strs)[mWeekType.getTypeIndex()];
    }

    public WeekType getmWeekType() {
        return mWeekType;
    }

    /**
     * Sets only the enum; weekText keeps its previous string, so the preview text and the encoded
     * week pattern can differ.
     */
    public void setmWeekType(WeekType mWeekType) {
        this.mWeekType = mWeekType;
    }


    public DateType getDateType() {
        return mDateType;
    }

    public void setDateType(DateType dateType) {
        this.mDateType = dateType;
        // Like setWeekType, this also replaces dateText with the date_strs entry at the type's
        // index.
        dateText=Application.getAppContext().getResources().getStringArray(R.array.date_strs)[mDateType.getTypeIndex()];
    }

    public DateType getmDateType() {
        return mDateType;
    }

    /**
     * Sets only the enum and leaves dateText as it was.
     */
    public void setmDateType(DateType mDateType) {
        this.mDateType = mDateType;
    }

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public boolean isWeekShow() {
        return isWeekShow;
    }

    public void setIsWeekShow(boolean isWeekShow) {
        this.isWeekShow = isWeekShow;
    }

    public boolean isDateShow() {
        return isDateShow;
    }

    public void setIsDateShow(boolean isDateShow) {
        this.isDateShow = isDateShow;
    }

    public boolean isFixShow() {
        return isFixShow;
    }

    public void setIsFixShow(boolean isFixShow) {
        this.isFixShow = isFixShow;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }



    public int getMinuteWidth() {
        return minuteWidth;
    }

    public void setMinuteWidth(int minuteWidth) {
        this.minuteWidth = minuteWidth;
    }

    public int getHourWidth() {
        return hourWidth;
    }

    public void setHourWidth(int hourWidth) {
        this.hourWidth = hourWidth;
    }

    public int getSecWidth() {
        return secWidth;
    }

    public void setSecWidth(int secWidth) {
        this.secWidth = secWidth;
    }

    public int getMinuteColor() {
        return minuteColor;
    }

    public void setMinuteColor(int minuteColor) {
        this.minuteColor = minuteColor;
    }

    public int getSecColor() {
        return secColor;
    }

    public void setSecColor(int secColor) {
        this.secColor = secColor;
    }

    public int getHourColor() {
        return hourColor;
    }

    public void setHourColor(int hourColor) {
        this.hourColor = hourColor;
    }

    public AlignHorizontal getAlignHorizontal() {
        return mAlignHorizontal;
    }

    public void setAlignHorizontal(AlignHorizontal mAlignHorizontal) {
        this.mAlignHorizontal = mAlignHorizontal;
    }


    /**
     * 时钟偏移时间，单位：分钟
     */
    private int offsetMinutes = 0;

    /**
     * 图片资源ID
     */
    private int imgRes = R.drawable.ic_launcher;

    /**
     * 固定文本
     */
    private String fixText = "";

    /**
     * Placeholder texts that only the preview shows; the encoded date and week blocks come from
     * FormatPattern built on mDateType and mWeekType instead.
     */
    private String weekText = "星期一";
    private DateType mDateType = DateType.ALL_YEAR_FOUR;
    private WeekType mWeekType = WeekType.CHINESE;

    private String dateText = "2015年8月12日";

    /**
     * Each flag both hides or shows its TextView in the preview and decides whether
     * setClockTextAndAttribute emits that group of blocks.
     */
    private boolean isWeekShow = false;
    private boolean isDateShow = false;
    private boolean isFixShow = false;


    /**
     * 字号
     */
    private int fontSize = DEFAULT_FONT_SIZE;

    /**
     * 字体颜色
     */
    private Color color =  DEFAULT_FONT_COLOR;

    /**
     * 字体类型
     */
    private Font font = DEFAULT_FONT;

    /**
     * 分针宽度
     */
    private int minuteWidth = 1;

    /**
     * 时针宽度
     */
    private int hourWidth = 1;

    /**
     * 秒针宽度
     */
    private int secWidth = 1;

    /**
     * 分针颜色
     */
    private int minuteColor = 1;

    /**
     * 秒针颜色
     */
    private int secColor = 1;

    /**
     * 时针颜色
     */
    private int hourColor = 1;
    /**
     * Set by activeFrame and disableFrame and read only by getPreView to choose a border drawable;
     * measure uses the ProgramModel's frame instead.
     */
    private boolean isFramed;


    /**
     * Read only in measure's branch for screens wider than tall; values other than RIGHT or LEFT
     * leave the bounds untouched there.
     */
    private AlignHorizontal mAlignHorizontal = AlignHorizontal.RIGHT;
    /**
     * Supplies the border width, taken from either its single-colour or its multi-colour border
     * type.
     */
    private BorderModel mBorderModel = new BorderModel();

    /**
     * Until measure runs, the area spans 0..127 on both axes, a 128x128 square at the origin.
     */
    public AnalogClockModel() {
        super();
        name = "模拟时钟";
        this.endXX = 127;
        this.endYY = 127;
        areaType = AreaType.ANALOGCLOCK;
    }

    /**
     * Fits a square clock area to the screen: the side is the shorter screen edge minus the
     * program border on both sides, and alignment places it on wide screens.
     */
    public void measure(ProgramModel model) {
        Date date=new Date();
        DebugLog.logDebug("measure start " + date.getTime());
        ScreenConfigBean truthScreenModel = DisplayManager.getScreenModel().getScreenConfigBean();
        int screenHeight = truthScreenModel.getScreenHeight();
        int screenWidth = truthScreenModel.getScreenWidth();
        int width = 0;
        if (model.isFramed()) {
            width = model.getProgramBorder().getWidth();
        }

        // Example: a 128x64 screen with a 2-pixel program border gives size = 64 - 4 = 60.
        int size = screenWidth > screenHeight ? screenHeight : screenWidth;
        size = size - 2 * width;

        if (screenWidth > screenHeight) {//屏幕的宽比高大
            switch (mAlignHorizontal) {//根据对齐方式确定位置
                case RIGHT:    //右对齐
                    // Continuing that example: startX = 128 - 2 - 60 = 66 and endXX = 125, a
                    // 60-pixel span flush against the right border; endYY = 61.
                    this.startX = screenWidth - width - size;
                    this.startY = width;
                    this.endXX = screenWidth - width - 1;
                    this.endYY = screenHeight - width - 1;
                    break;

                case LEFT:    //左对齐
                    this.startX = width;
                    this.startY = width;
                    this.endXX = startX + size - 1;
                    this.endYY = startY + size - 1;
                    break;
                // Any other alignment keeps whatever bounds the area already had.
                default:
                    break;
            }
        } else {
            // Taller or square screens: the square hugs the left border and is centred vertically,
            // e.g. 64x128 with no border gives startY = 32 and endYY = 95; on a square screen
            // startY comes out equal to the border width.
            this.startX = width;
            this.startY = (screenHeight - size) / 2;
            this.endXX = startX + size - 1;
            this.endYY = startY + size - 1;
        }

        DebugLog.logDebug("measure time: " + (new Date().getTime() - date.getTime()));
    }

    @Override
    public View getPreView(Context context,ProgramModel model) {
        // Bounds must be current before the view is sized and positioned from them below.
        measure(model);

        Date date=new Date();
        DebugLog.logDebug("create preview start " + date.getTime());
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_clock_plate, null);
        ImageView img = (ImageView) convertView.findViewById(R.id.img_clock);
        TextView line = (TextView) convertView.findViewById(R.id.tv_clock_line);
        TextView tv_date = (TextView) convertView.findViewById(R.id.tv_clock_date);
        TextView tv_week = (TextView) convertView.findViewById(R.id.tv_clock_week);
        RelativeLayout rel1 = (RelativeLayout) convertView.findViewById(R.id.rl_clock_1);
        LinearLayout linTop = (LinearLayout) convertView.findViewById(R.id.lin_clock_1);
        LinearLayout linBottom = (LinearLayout) convertView.findViewById(R.id.lin_clock_2);

        line.setText(fixText);
        tv_date.setText(dateText);
        tv_week.setText(weekText);

        // TextView.setTextSize(float) reads the value as sp, so the preview text scales with the
        // device rather than matching the LED pixel size.
        if(!isFixShow) {
            line.setVisibility(View.GONE);
        }else{
            line.setTextSize(fontSize);
            line.setVisibility(View.VISIBLE);
        }

        if(!isWeekShow){
            tv_week.setVisibility(View.GONE);
        }else{
            tv_week.setTextSize(fontSize);
            tv_week.setVisibility(View.VISIBLE);
        }
        if(!isDateShow){
            tv_date.setVisibility(View.GONE);
        }else{
            tv_date.setTextSize(fontSize);
            tv_date.setVisibility(View.VISIBLE);
        }

        // The preview border width is read from this model's own BorderModel, not from the
        // program's border used in measure.
        if (isFramed) {
            if (mBorderModel != null) {
                int mWidth = 0;
                if (mBorderModel.isSingleColor()) {
                    mWidth= mBorderModel.getmSingleColorBorderType().width;
                } else {
                    mWidth= mBorderModel.getmMultiColorBorderType().width;
                }

                // Only widths 1 to 7 get matching dp padding; width 0 or anything above 7 falls to
                // the default case and shows border_7 with no padding added.
                if (mWidth > 0 && mWidth < 8) {
                    int padding = DensityUtil.dpToPx(context, mWidth);
                    rel1.setPadding(padding, padding, padding, padding);
                }
                switch (mWidth) {
                    case 1:
                        rel1.setBackgroundResource(R.drawable.border_1);
                        break;
                    case 2:
                        rel1.setBackgroundResource(R.drawable.border_2);
                        break;
                    case 3:
                        rel1.setBackgroundResource(R.drawable.border_3);
                        break;
                    case 4:
                        rel1.setBackgroundResource(R.drawable.border_4);
                        break;
                    case 5:
                        rel1.setBackgroundResource(R.drawable.border_5);
                        break;
                    case 6:
                        rel1.setBackgroundResource(R.drawable.border_6);
                        break;
                    case 7:
                        rel1.setBackgroundResource(R.drawable.border_7);
                        break;
                    default:
                        rel1.setBackgroundResource(R.drawable.border_7);
                        break;
                }
            }
        } else {
            // Without a frame, a plain colour background replaces any border and the padding is
            // reset.
            rel1.setBackgroundResource(R.color.color_0a);//设置区域的背景
            rel1.setPadding(0, 0, 0, 0);
        }

        // Area size in screen pixels; the bounds are inclusive, hence the +1.
        int width = endXX - startX + 1;
        int height = endYY - startY + 1;

        int margin;
        int padding;
        // The preview side ends up as the smaller of width and height. Example: width 64 and
        // height 128 give margin 32 and a 64x64 square.
        if (width > height) {
            padding = 0;
            margin = 0;
        } else {
            margin = (height - width) / 2;
            padding = margin;
            height = width;
        }

        // A degenerate area (end before start) would give a negative size, which is clamped to
        // zero before it reaches the layout params.
        if (height < 0) height = 0;

        //设置时钟上下的view，用来适应屏幕
        LinearLayout.LayoutParams paramsTop = (LinearLayout.LayoutParams) linTop.getLayoutParams();
        // The top container gets the top offset and the bottom one the same value as bottom
        // margin, so the clock stays centred in the taller column.
        paramsTop.setMargins(0, DensityUtil.dpToPx(context, padding), 0, 0);
        linTop.setLayoutParams(paramsTop);


        LinearLayout.LayoutParams paramsBottom = (LinearLayout.LayoutParams) linBottom.getLayoutParams();
        paramsBottom.setMargins(0, 0, 0, DensityUtil.dpToPx(context, margin));
        linBottom.setLayoutParams(paramsBottom);

        // Screen pixels are used directly as dp here, so one LED pixel becomes one dp on the
        // phone.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(context, height), DensityUtil.dpToPx(context, height));
        params.leftMargin = DensityUtil.dpToPx(context, this.startX);
        params.topMargin = DensityUtil.dpToPx(context, this.startY);
        convertView.setLayoutParams(params);

        DebugLog.logDebug("create preview time: " + (new Date().getTime() - date.getTime()));
        return convertView;
    }

    /***
     * 生成钟表封面
     */
    private Bitmap drawAnalogPlate() {
        // Renders the dial: 60 dot marks on a circle centred in a bitmap the size of the area.
        int height = this.endYY - this.startY + 1;
        int width = this.endXX - this.startX + 1;
        Bitmap bigPoint = BitmapFactory.decodeResource(Application.getAppContext().getResources(), R.drawable.big_point);
        Bitmap smallPoint = BitmapFactory.decodeResource(Application.getAppContext().getResources(), R.drawable.small_point);

        // Half each dot bitmap's height, found by integer division. Subtracting it later centres
        // the dot on its circle point.
        int widthOfBigPoint=(int) Math.ceil(bigPoint.getHeight()/2);
        int widthOfsmallPoint=(int) Math.ceil(smallPoint.getHeight()/2);

        // Radius keeps two big-dot half-heights clear of the edge; for a 64x64 area and a 6-pixel
        // dot it is 32 - 6 = 26.
        int radius;//半径
        if (height > width) {//高比宽大
            radius = (width ) / 2 - widthOfBigPoint * 2;
        } else {
            radius = (height ) / 2 - widthOfBigPoint * 2;
        }

        Paint paint = new Paint();  // 建立画笔
        paint.setColor(android.graphics.Color.RED);

        // 绘制背景图
        Bitmap bitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

        Canvas g = new Canvas(bitmap2);  // 建立画板

        // Moving the origin to the centre lets each mark be placed from plain cos/sin offsets.
        g.translate(width / 2, height / 2);

        // i is in degrees in steps of 6, so 60 marks. 0 is on the right, and since canvas y grows
        // downward the angle advances clockwise.
        for (int i = 0; i < 360; i = i + 6) {
            // save/restore undoes each mark's translate so the next one starts again from the
            // centre.
            g.save();
            double a = Math.PI * i / 180;  // i为旋转角度
            int x = (int) Math.round(radius * Math.cos(a));
            int y = (int) Math.round(radius * Math.sin(a));
            // Multiples of 90 and of 30 both get the big dot, giving 12 hour marks; the other 48
            // positions get the small dot.
            if (i % 90 == 0) {
                g.translate(x - widthOfBigPoint , y - widthOfBigPoint);
                g.drawBitmap(bigPoint, 0, 0, paint);
            } else if (i % 30 == 0) {
                g.translate(x - widthOfBigPoint, y - widthOfBigPoint);
                g.drawBitmap(bigPoint, 0, 0, paint);
            } else if (i % 6 == 0) {
                g.translate(x - widthOfsmallPoint, y - widthOfsmallPoint);
                g.drawBitmap(smallPoint, 0, 0, paint);
            }

            g.restore();
        }



        return  bitmap2;
    }




    @Override
    public AnalogClockArea getData(ScreenConfigBean screenConfigBean, ProgramModel model) {
        // Recomputes the bounds so the encoded coordinates match the current screen and program
        // border.
        measure(model);
        AnalogClockArea area = new AnalogClockArea();
        // The encoded byte is inverted from the flag: a background area is sent as 0 and a normal
        // one as 1.
        area.setIsBackground((byte) (isBackGround ? 0 : 1));

        area.setAreaType(getAreaType().getValue());
        area.setStartX(ByteUtils.intToBytes(getStartX(), 2));
        area.setStartY(ByteUtils.intToBytes(getStartY(), 2));
        area.setEndXX(ByteUtils.intToBytes(getEndXX(), 2));
        area.setEndYY(ByteUtils.intToBytes(getEndYY(), 2));
        // Positive offsets go out as-is; zero or negative ones have 2^15 added, e.g. -30 becomes
        // 32738 and 0 becomes 32768.
        area.setAjustMinute(offsetMinutes > 0 ? ByteUtils.intToBytes(offsetMinutes, 2) : ByteUtils.intToBytes((int) (offsetMinutes + Math.pow(2, 15)), 2));
        // Hand colours take three bytes each. Widths keep only their low byte, so a width of 256
        // would be sent as 0.
        area.setHourColor(ByteUtils.intToBytes(hourColor, 3));
        area.setMinuteColor(ByteUtils.intToBytes(minuteColor, 3));
        area.setSecColor(ByteUtils.intToBytes(secColor, 3));

        area.setHourWidth((byte) (hourWidth & 0xFF));
        area.setMinuteWidth((byte) (minuteWidth & 0xFF));
        area.setSecWidth((byte) (secWidth & 0xFF));

        // Plate and text blocks must be set before countSize, which runs last so the size covers
        // everything added.
        setPlateAnalog(area, screenConfigBean.getScreenColorMode());
        setClockTextAndAttribute(area);
        area.countSize();

        return area;
    }

    /***
     * 把生成的模拟钟设置到ＡＲＥＡ中
     */
    private void setPlateAnalog(AnalogClockArea area, ScreenColorMode colorType) {
        // The dial is drawn fresh on each call and encoded for the screen's colour mode, with red
        // passed to the encoder.
        Bitmap bitmap = drawAnalogPlate();
        area.setPlateAnalog(BitmapEncoder.encode(bitmap, colorType, Color.RED));
    }

    /***
     * 把固定文本，日期，星期添加到ＣＬＯＣＫ中
     */
    private void  setClockTextAndAttribute(AnalogClockArea area){
        // Counts the enabled text items. With none, the area gets no blocks, no block count and no
        // text type set.
        int num = 0;
        if (isFixShow) {
            num++;
        }
        if (isDateShow) {
            num++;
        }
        if (isWeekShow) {
            num++;
        }
        if (num != 0) {
            ArrayList<BlockAttribute> blockAttributes = new ArrayList<>();
            // The renderer is a shared singleton, so style, size and font are all reset here
            // rather than relying on earlier callers.
            TextRenderer renderer = TextRenderer.getInstance();
            renderer.setUnderline(false);
            renderer.setItalic(false);
            renderer.setFakeBold(false);

            renderer.setTextSize(fontSize);
            renderer.setFont(font);

            // The GlyphTable caches each rendered text once; blocks refer to glyphs by offset, and
            // the whole table is serialized at the end.
            GlyphTable glyphMap = new GlyphTable();

            glyphMap.put(DisplayTextType.TYPE_SPACE.getText(), renderer.render(DisplayTextType.TYPE_SPACE.getText()));

            int height = endYY - startY + 1;//区域高度
            int width = endXX - startX + 1;//区域宽度
            // The height of a rendered space serves as the line height for placing every row.
            int specHeight = glyphMap.get(DisplayTextType.TYPE_SPACE.getText()).glyph.height;

            if (isFixShow) {
                //设置固定文本或图片
                if (!glyphMap.contains(fixText)) {
                    glyphMap.put(fixText, renderer.render(fixText));
                }
                GlyphEntry entry = glyphMap.get(fixText);
                Block block = new Block();
                block.setColor(color);
                block.setTypeHeight(entry.glyph.height);
                block.setTypeWidth(entry.glyph.width);
                block.setBlockType(BlockType.PIC);
                block.setOffset(entry.offset);
                // Centred in the top half: height 64 with line height 16 gives (32 - 16) / 2 = 8;
                // if the half is not taller than a line, it starts at 0.
                block.setPosY(height / 2 > specHeight ? (height / 2 - specHeight) / 2 : 0);//居中显示
                int actualWidth = block.getTypeWidth();
                // Text at least as wide as the area keeps the block's default x position.
                if (actualWidth < width) {
                    block.setPosX((width - actualWidth) / 2);
                }

                area.addBlockAttribute(block.getData());
            }

            int totalWidth = 0;
            if (isDateShow) {
                blockAttributes.clear();
                totalWidth = 0;
                // Each pair from the pattern is one date piece: a glyph to render and the format
                // type that picks its block type.
                FormatPattern pattern = new FormatPattern(mDateType);
                //设置日期
                for (TimeFormatPair timeRelTextPair : pattern) {
                    if (!glyphMap.contains(timeRelTextPair.textType.getText())) {
                        glyphMap.put(timeRelTextPair.textType.getText(), renderer.renderWrapped(timeRelTextPair.textType));
                    }
                    TimeFormatType formatType = timeRelTextPair.formatType;
                    GlyphEntry dateEntry = glyphMap.get(timeRelTextPair.textType.getText());
                    Block block = new Block();
                    block.setColor(color);
                    block.setTypeHeight(dateEntry.glyph.height);
                    block.setTypeWidth(dateEntry.glyph.width);
                    block.setBlockType(formatType.getBlockType());
                    block.setOffset(dateEntry.offset);
                    // Every date block gets 65535 as its x, and then the first block's position is
                    // overwritten below with the centred start.
                    block.setPosX(65535);
                    // Centred in the bottom half: height 64 and line height 16 give 32 + 8 = 40,
                    // otherwise it starts at height / 2.
                    block.setPosY(height / 2 > specHeight ? height / 2 + (height / 2 - specHeight) / 2 : height / 2);
                    blockAttributes.add(block.getData());
                    // Width estimate per piece: a four-digit year takes 4 character widths, a
                    // picture takes its glyph width, and anything else takes 2 character widths.
                    int tmpWidth = formatType == TimeFormatType.YEAR_FOUR ? dateEntry.glyph.charWidth * 4 : formatType == TimeFormatType.PIC ? dateEntry.glyph.width : dateEntry.glyph.charWidth * 2;
                    totalWidth += tmpWidth;
                }

                // The pattern must yield at least one pair, or get(0) on the empty list throws
                // IndexOutOfBoundsException. Centring the first block is enough because the x of
                // the blocks after it is not computed here.
                BlockAttribute firstAttr = blockAttributes.get(0);
                if (totalWidth < width) {
                    firstAttr.setxPos(ByteUtils.intToBytes((width - totalWidth) / 2, 2));
                } else {
                    firstAttr.setxPos(ByteUtils.intToBytes(0, 2));
                }
                area.addBlockAttributes(blockAttributes);
            }
            if (isWeekShow) {
                blockAttributes.clear();
                totalWidth = 0;
                FormatPattern pattern = new FormatPattern(mWeekType);
                //设置星期
                for (TimeFormatPair timeRelTextPair : pattern) {
                    if (!glyphMap.contains(timeRelTextPair.textType.getText())) {
                        glyphMap.put(timeRelTextPair.textType.getText(), renderer.renderWrapped(timeRelTextPair.textType));
                    }
                    TimeFormatType formatType = timeRelTextPair.formatType;
                    GlyphEntry weekEntry = glyphMap.get(timeRelTextPair.textType.getText());
                    Block block = new Block();
                    block.setColor(color);
                    block.setTypeHeight(weekEntry.glyph.height);
                    block.setTypeWidth(weekEntry.glyph.width);
                    block.setBlockType(formatType.getBlockType());
                    block.setOffset(weekEntry.offset);
                    block.setPosX(65535);
                    // Alone, the week row takes the date's bottom-half slot. With the date shown
                    // it moves to the third quarter, e.g. height 128 and line height 16 give 64 +
                    // 32 + 8 = 104; when a quarter is not taller than a line, it goes to height /
                    // 4 * 3.
                    if (!isDateShow) {
                        block.setPosY(height / 2 > specHeight ? height / 2 + (height / 2 - specHeight) / 2 : height / 2);
                    } else {
                        block.setPosY(height / 4 > specHeight ? height / 2 + height / 4 + (height / 4 - specHeight) / 2 : height / 4 * 3);
                    }
                    blockAttributes.add(block.getData());
                    // A week piece's width is its character width times its unit length.
                    int tmpWidth = weekEntry.glyph.charWidth;
                    totalWidth += tmpWidth * timeRelTextPair.textType.getUnitLength();
                }

                BlockAttribute firstAttr = blockAttributes.get(0);

                if (totalWidth < width) {
                    firstAttr.setxPos(ByteUtils.intToBytes((width - totalWidth) / 2, 2));
                } else {
                    firstAttr.setxPos(ByteUtils.intToBytes(0, 2));
                }
                area.addBlockAttributes(blockAttributes);
            }

            // The block count includes the fixed-text block added separately, since it reads the
            // area's full list.
            area.setNofBlocks(ByteUtils.intToBytes(area.getBlockAttributes().size(), 2));

            // Serialized after every render so each offset stored in a block points into this
            // table.
            area.setTextTypeSet(new TextTypeSet().setTextTypeSetData(glyphMap.toByteArray()));
        }
    }

    @Override
    public boolean activeFrame() {
        // The toast is shown, yet the method still goes on to mark the area framed and shift it.
        ToastUtil.showToastOnCurrent("模拟时钟边框暂不支持");
        int mWidth;
        if (mBorderModel.isSingleColor()) {
            mWidth = mBorderModel.getmSingleColorBorderType().width;
        } else {
            mWidth = mBorderModel.getmMultiColorBorderType().width;
        }
        // There is no check of isFramed first, so each call shifts the bounds again.
        isFramed = true;

        // The border model receives the outer bounds before they shrink.
        mBorderModel.setStartX(startX);
        mBorderModel.setStartY(startY);
        mBorderModel.setEndXX(endXX);
        mBorderModel.setEndYY(endYY);
        // Moves every edge inward by the border width, e.g. 0..127 becomes 2..125 for width 2. The
        // next measure call on LEFT or RIGHT alignment or a tall screen overwrites this shift.
        onChangeFrame(0, mWidth);
        return true;
    }

    @Override
    public boolean disableFrame() {
        isFramed = false;
        int mWidth;
        if (mBorderModel.isSingleColor()) {
            mWidth = mBorderModel.getmSingleColorBorderType().width;
        } else {
            mWidth = mBorderModel.getmMultiColorBorderType().width;
        }

        // Reverses activeFrame's shift with the same width read from the border type, so changing
        // the border type in between leaves the bounds off by the difference.
        onChangeFrame(mWidth, 0);
        return true;
    }

    /**
     * Moves each edge by the change in width: a wider border pulls the start corner down-right and
     * the end corner up-left, and a negative change expands the area back.
     */
    public void onChangeFrame(int oldWidth, int newWidth) {
        startX += (newWidth - oldWidth);
        startY += (newWidth - oldWidth);
        endXX -= (newWidth - oldWidth);
        endYY -= (newWidth - oldWidth);
    }
}

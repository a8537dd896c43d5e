/*
 * Models a mixed text area whose LED bitmap and page list come from an LEDText renderer, and turns
 * it into a MixArea record. A new area covers the whole screen. measure then fits it around the
 * program border and any left- or right-aligned clock, and activeFrame, disableFrame and
 * onChangeFrame shrink or grow it by its own border width. getData renders the text through
 * mLEDText, takes the page count from the renderer and writes one attribute per page, so mMixPages
 * must be filled during rendering. getPreView runs measure first and sizes an Android view at one
 * dp per LED pixel.
 */
package com.obvarix.app.lingxinled.bean.zone;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.app.obvarix.tianwanframe.util.DensityUtil;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.bean.enums.AreaType;
import com.obvarix.app.lingxinled.bean.enums.Color;
import com.obvarix.app.lingxinled.bean.enums.EffectType;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.bean.sub.AlignHorizontal;
import com.obvarix.app.lingxinled.bean.sub.MixPage;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.format.TextRenderer;
import com.obvarix.app.lingxinled.net.data.AreaBitmapData;
import com.obvarix.app.lingxinled.net.data.MixArea;
import com.obvarix.app.lingxinled.net.data.PageAttribute;
import com.obvarix.app.lingxinled.subview.LEDText;

import java.util.ArrayList;
import java.util.Date;

public class MixModel extends AreaModel<MixArea> implements Frameable {
    public static final String KEY_NAME = "model_name";
    public static final String KEY_INDEX = "model_index";
    private EffectType mEffectType;
    private ArrayList<MixPage> mMixPages;
    private int pageCount;
    private boolean isFramed;
    private BorderModel mBorderModel;
    private int moveSpeed;
    private int stayTime;
    private LEDText mLEDText;

    /**
     * Bounds are inclusive, so a 64x32 screen gives (0,0) to (63,31). The defaults are a
     * continuous left move at speed 4, stay time 1, no frame and no pages.
     */
    public MixModel(String name) {
        this.name = name;
        this.areaType = AreaType.FILE;
        mMixPages = new ArrayList<>();
        this.startX = 0;
        this.startY = 0;
        int width = DisplayManager.getScreenModel().getScreenConfigBean().getScreenWidth();
        int height = DisplayManager.getScreenModel().getScreenConfigBean().getScreenHeight();
        this.endYY = height - 1;
        this.endXX = width - 1;
        this.pageCount = 0;
        this.mEffectType = EffectType.MOVE_CONTINUR_LEFT;
        this.moveSpeed = 4;
        this.stayTime = 1;
        this.mLEDText = new LEDText(name);
        this.isFramed = false;
    }

    @Override
    public MixArea getData(ScreenConfigBean screenConfigBean, ProgramModel programModel) {
        MixArea data = new MixArea();

        data.setIsBackground((byte) (isBackGround ? 0x00 : 0x01));
        data.setAreaType(getAreaType().getValue());

        data.setStartX(ByteUtils.intToBytes(getStartX(), 2));
        data.setStartY(ByteUtils.intToBytes(getStartY(), 2));
        data.setEndXX(ByteUtils.intToBytes(getEndXX(), 2));
        data.setEndYY(ByteUtils.intToBytes(getEndYY(), 2));

        // The list is emptied before rendering so that pages from an earlier call are not counted
        // twice. Between here and setPageAttributes, only mLEDText.getBytes receives this model.
        mMixPages.clear();
        // Order matters here: rendering sets pageCount, and both setPageAttributes and setPageSize
        // read it.
        setAreaBitmapDataToData(data, screenConfigBean.getScreenColorMode());
        setPageAttributes(data);

        data.setPageSize(ByteUtils.intToBytes(pageCount, 2)); // 页面数量

        data.countSize();
        return data;
    }

    // 设置区域内数据
    private void setAreaBitmapDataToData(MixArea data, ScreenColorMode screenColorMode) {
        AreaBitmapData areaBitmapData = new AreaBitmapData();
        // The renderer is given this model and the screen colour mode. The page count it reports
        // replaces any count set through addMixPage or setmMixPages.
        byte[] bitmapdata = mLEDText.getBytes(this,screenColorMode);
        areaBitmapData.setAreaBitmapData(bitmapdata);
        data.setAreaBitmapData(areaBitmapData);
        pageCount = mLEDText.getNofPages();
    }

    // 设置 *一个* 组合窗内 页面的属性
    private void setPageAttributes(MixArea data) {
        ArrayList<PageAttribute> pageAttributes = new ArrayList<>();
        // Reads mMixPages.get(i) for every i below pageCount, so the list must hold at least that
        // many pages or an IndexOutOfBoundsException is thrown. With zero pages, the attribute
        // list is empty.
        for (int i = 0; i < pageCount; i++) {
            MixPage mp = mMixPages.get(i);
            PageAttribute attribute = new PageAttribute();
            attribute.setInEffect(mp.getEffectTypeInByte());
            attribute.setInSpeed(mp.getMoveSpeedInByte());
            attribute.setPageHeight(mp.getHeightInByte());
            attribute.setPageWidth(mp.getWidthInByte());
            attribute.setRemainTime(mp.getStayTimeInByte());
            pageAttributes.add(attribute);
        }
        data.setPageAttributes(pageAttributes);
    }

    public void addMixPage(MixPage mixPage) {
        mMixPages.add(mixPage);
        // pageCount follows the list size until the next getData replaces it with the renderer's
        // count.
        pageCount = mMixPages.size();
    }

    public EffectType getmEffectType() {
        return mEffectType;
    }

    public void setmEffectType(EffectType mEffectType) {
        this.mEffectType = mEffectType;
    }

    public void setEffectType(EffectType mEffectType) {
        this.mEffectType = mEffectType;
    }

    public ArrayList<MixPage> getmMixPages() {
        return mMixPages;
    }

    /**
     * Replaces the list and resets pageCount to its size. Passing null throws
     * NullPointerException.
     */
    public void setmMixPages(ArrayList<MixPage> mMixPages) {
        this.mMixPages = mMixPages;
        pageCount = mMixPages.size();
    }

    public boolean isFramed() {
        return isFramed;
    }

    public void setIsFramed(boolean isFramed) {
        this.isFramed = isFramed;
    }

    @Override
    public boolean activeFrame() {
        BorderModel bm = getmBorderModel();
        // The width comes from the single-colour or multi-colour border type, whichever the border
        // uses. mBorderModel must be set first, or this line throws NullPointerException.
        int width = bm.isSingleColor() ? bm.getmSingleColorBorderType().width : bm.getmMultiColorBorderType().width;
        isFramed = true;
        // The border takes the area's current outer rectangle before the area is shrunk inside it.
        bm.setStartX(startX);
        bm.setStartY(startY);
        bm.setEndXX(endXX);
        bm.setEndYY(endYY);
        // Shrinks the area by the full width: width 2 moves (0,0)-(63,31) to (2,2)-(61,29).
        // Nothing checks isFramed first, so a second call shrinks the area again.
        onChangeFrame(0, width);
        return true;
    }

    @Override
    public boolean disableFrame() {
        BorderModel bm = getmBorderModel();
        isFramed = false;
        int pWidth = bm.isSingleColor() ? bm.getmSingleColorBorderType().width : bm.getmMultiColorBorderType().width;
        // Grows the area back out by the same width, which undoes activeFrame when the border type
        // has not changed in between.
        onChangeFrame(pWidth, 0);
        return true;
    }

    public void onChangeFrame(int oldWidth, int newWidth) {
        // Each side moves inward by newWidth - oldWidth, and a negative difference moves it
        // outward. For example, going from 0 to 3 adds 3 to the start corner and subtracts 3 from
        // the end corner.
        this.startX += newWidth - oldWidth;
        this.startY += newWidth - oldWidth;
        this.endXX -= newWidth - oldWidth;
        this.endYY -= newWidth - oldWidth;
    }

    public BorderModel getmBorderModel() {
        return mBorderModel;
    }

    public void setmBorderModel(BorderModel mBorderModel) {
        // The border is given this area's name. Passing null throws NullPointerException.
        this.mBorderModel = mBorderModel;
        mBorderModel.setName(name);
    }

    public int getMoveSpeed() {
        return moveSpeed;
    }

    public void setMoveSpeed(int moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public int getStayTime() {
        return stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public LEDText getmLEDText() {
        return mLEDText;
    }

    public void setmLEDText(LEDText mLEDText) {
        this.mLEDText = mLEDText;
    }

    public void setLEDText(LEDText mLEDText) {
        this.mLEDText = mLEDText;
    }

    @Override
    public void setIsShow(boolean b) {
        super.setIsShow(b);
    }

    /**
     * Recomputes the bounds from the screen size, the program border and any shown clock. The text
     * width it measures is only logged and does not affect the bounds.
     */
    public void measure(ProgramModel pm) {
        long sTime = (new Date()).getTime();
        // Timing values go only to DebugLog.
        DebugLog.logDebug("measure start " + sTime);
        int screenWidth = DisplayManager.getScreenModel().getScreenConfigBean().getScreenWidth();
        int screenHeight = DisplayManager.getScreenModel().getScreenConfigBean().getScreenHeight();
        // if no border selected, borderWidth can be 0
        int borderWidth = 0;
        // borderWidth stays 0 unless the program itself is framed. In that case the program border
        // is inset from every screen edge by that width.
        if (pm.isFramed()) {
            BorderModel programBorder = pm.getProgramBorder();
            borderWidth = programBorder.getWidth();
        }
        // The style settings applied here stay on the TextRenderer instance after this method
        // returns.
        TextRenderer converter = TextRenderer.getInstance();
        converter.setUnderline(false);
        converter.setItalic(false);
        converter.setFakeBold(false);
        converter.setTextSize(mLEDText.getFontSize().getValue());
        converter.setFont(mLEDText.getTextFont());
        long eTime = (new Date()).getTime();
        DebugLog.logDebug("measure converter created " + (eTime - sTime));
        int str_width = converter.measureWidth(getmLEDText().getContent());
        converter.getLineHeight();
        long mTime = (new Date()).getTime();
        DebugLog.logDebug("measure string width & height calculated " + (mTime - sTime) + "; width = " + str_width);
        long total = mTime - sTime + (eTime - sTime);
        // measure clock
        int analog_left_width = 0;
        int analog_right_width = 0;
        AnalogClockModel analogclockModel = pm.getmAnalogclockModel();
        DigitClockModel digitClockModel = pm.getmDigitClockModel();
        // Only one side is reserved for a clock. The left case wins if either clock is shown and
        // left-aligned. Whichever branch runs takes the digit clock's width when that clock is
        // shown, otherwise the analog clock's, computed as endXX - startX + 1 (0..39 gives 40).
        if ((analogclockModel.isShow() && analogclockModel.getAlignHorizontal() == AlignHorizontal.LEFT) || (digitClockModel.isShow() && digitClockModel.getAlignHorizontal() == AlignHorizontal.LEFT)) {
            if (digitClockModel.isShow()) {
                analog_left_width = digitClockModel.getEndXX() - digitClockModel.getStartX() + 1;
            } else {
                analog_left_width = analogclockModel.getEndXX() - analogclockModel.getStartX() + 1;
            }

        } else if ((analogclockModel.isShow() && analogclockModel.getAlignHorizontal() == AlignHorizontal.RIGHT) || (digitClockModel.isShow() && digitClockModel.getAlignHorizontal() == AlignHorizontal.RIGHT)) {
            if (digitClockModel.isShow()) {
                analog_right_width = digitClockModel.getEndXX() - digitClockModel.getStartX() + 1;
            } else {
                analog_right_width = analogclockModel.getEndXX() - analogclockModel.getStartX() + 1;
            }
        }
        eTime = (new Date()).getTime();
        DebugLog.logDebug("measure clock verified " + (eTime - sTime));
        total += eTime - sTime;
        // Example: a 128x32 screen with program border 1 and a 40-pixel left clock. Unframed, the
        // area is (41,1)-(126,30). Framed with a 2-pixel own border, the border sits there and the
        // text area is (43,3)-(124,28). When isFramed is true, mBorderModel must be non-null.
        if (isFramed) {
            mBorderModel.setStartX(analog_left_width + borderWidth);
            mBorderModel.setStartY(borderWidth);
            mBorderModel.setEndXX(screenWidth - borderWidth - 1 - analog_right_width);
            mBorderModel.setEndYY(screenHeight - borderWidth - 1);
            int width;
            if (mBorderModel.isSingleColor()) {
                width = mBorderModel.getmSingleColorBorderType().width;
            } else {
                width = mBorderModel.getmMultiColorBorderType().width;
            }
            this.startX = mBorderModel.getStartX() + width;
            this.startY = mBorderModel.getStartY() + width;
            this.endXX = mBorderModel.getEndXX() - width;
            this.endYY = mBorderModel.getEndYY() - width;
        } else {
            this.startX = analog_left_width + borderWidth;
            this.startY = borderWidth;
            this.endXX = screenWidth - borderWidth - 1 - analog_right_width;
            this.endYY = screenHeight - borderWidth - 1;
        }
        eTime = (new Date()).getTime();
        DebugLog.logDebug("measure finished " + (eTime - sTime));
    }

    @Override
    public View getPreView(Context context, ProgramModel pm) {
        // measure runs first so the bounds used for layout below reflect the current clocks and
        // borders.
        measure(pm);
        Date date = new Date();
        DebugLog.logDebug("create preview start " + date.getTime());
        View view = LayoutInflater.from(context).inflate(R.layout.lt_preview_multi, null);
        TextView text = (TextView) view.findViewById(R.id.text);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.layout);
        int length = mLEDText.getContent().length();
        SpannableString ss = new SpannableString(mLEDText.getContent());
        ss.setSpan(new TypefaceSpan("serif"), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(DensityUtil.dpToPx(context,mLEDText.getFontSize().getValue()), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Exactly one StyleSpan is applied, chosen from the four bold and italic combinations.
        // Underline is added independently.
        if (!mLEDText.isBold() && !mLEDText.isItalic()) {
            ss.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (mLEDText.isBold() && !mLEDText.isItalic()) {
            ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (!mLEDText.isBold() && mLEDText.isItalic()) {
            ss.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (mLEDText.isBold() && mLEDText.isItalic()) {
            ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD_ITALIC), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (mLEDText.isUnderline()) {
            ss.setSpan(new UnderlineSpan(), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        text.setText(ss);
        text.setTextSize(mLEDText.getFontSize().getValue());
        text.setTextColor(context.getResources().getColor(R.color.white));
        if (isFramed) { // 有边框
            // If the area is framed but has no border model, the view keeps its inflated
            // background and layout parameters.
            if (mBorderModel != null) {
                int width = mBorderModel.getWidth();
                // Widths 1 to 7 get that many dp of padding and a matching border drawable. Larger
                // widths reuse border7 without padding, and zero or negative widths also fall to
                // border7 with no padding.
                if (width > 0 && width < 8) {
                    int px = DensityUtil.dpToPx(context, width);
                    ll.setPadding(px, px, px, px);
                }
                switch (width) {
                    case 1:
                        ll.setBackgroundResource(R.drawable.border1);
                        break;
                    case 2:
                        ll.setBackgroundResource(R.drawable.border2);
                        break;
                    case 3:
                        ll.setBackgroundResource(R.drawable.border3);
                        break;
                    case 4:
                        ll.setBackgroundResource(R.drawable.border4);
                        break;
                    case 5:
                        ll.setBackgroundResource(R.drawable.border5);
                        break;
                    case 6:
                        ll.setBackgroundResource(R.drawable.border6);
                        break;
                    case 7:
                        ll.setBackgroundResource(R.drawable.border7);
                        break;
                    default:
                        ll.setBackgroundResource(R.drawable.border7);
                        break;
                }
                // One LED pixel maps to one dp: a border spanning x 41..126 gives a view 86 dp
                // wide, offset 41 dp from the left.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(context, getmBorderModel().getEndXX() - getmBorderModel().getStartX() + 1), DensityUtil.dpToPx(context, getmBorderModel().getEndYY() - getmBorderModel().getStartY() + 1));
                params.leftMargin = DensityUtil.dpToPx(context, getmBorderModel().getStartX());
                params.topMargin = DensityUtil.dpToPx(context, getmBorderModel().getStartY());
                view.setLayoutParams(params);
            }
        } else { // 无边框
            // Unframed areas use the plain zone background with no padding and are sized from the
            // area's own bounds.
            ll.setBackgroundResource(R.color.lt_zone_bg); // 设置点阵类轮廓
            ll.setPadding(0, 0, 0, 0);
            int width = getEndXX() - getStartX() + 1;
            int height = getEndYY() - getStartY() + 1;
            // Width and height are clamped at 0, so inverted bounds (endXX below startX - 1) still
            // give valid layout parameters.
            if (width < 0) width = 0;
            if (height < 0) height = 0;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(context, width), DensityUtil.dpToPx(context, height));
            params.leftMargin = DensityUtil.dpToPx(context, getStartX());
            params.topMargin = DensityUtil.dpToPx(context, getStartY());
            view.setLayoutParams(params);
        }
        DebugLog.logDebug("create preview time: " + (new Date().getTime() - date.getTime()));
        return view;
    }

    public int getPageCount() {
        // Holds the last rendered page count, or whatever addMixPage, setmMixPages or setPageCount
        // has stored since.
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public Color getTextColor() {
        // The text colour lives on mLEDText, not on this model.
        return mLEDText.getColor();
    }

    public void setTextColor(Color color) {
        mLEDText.setColor(color);
    }
}

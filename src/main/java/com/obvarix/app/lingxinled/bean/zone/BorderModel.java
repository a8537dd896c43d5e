/*
 * Models a border area of an LED program and encodes it into a BorderArea record. The constructor
 * sets defaults, and the setters change the style, step, speed, color kind and the chosen
 * single-color or multi-color border type. getData reads these fields together with the screen's
 * color mode. It writes the geometry, the motion fields, the four per-side data sizes and the
 * pattern bytes, and calls countSize last. The isSingleColor flag picks which of the two border
 * types is used, both in getData and in getWidth.
 */
package com.obvarix.app.lingxinled.bean.zone;

import android.content.Context;
import android.view.View;

import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.bean.enums.AreaType;
import com.obvarix.app.lingxinled.bean.enums.BorderStyle;
import com.obvarix.app.lingxinled.bean.enums.MultiColorBorderType;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.bean.enums.SingleColorBorderType;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.net.data.BorderArea;
import com.obvarix.app.lingxinled.net.data.BorderData;

import java.util.Arrays;

/**
 * 边框
 */
public class BorderModel extends AreaModel {
    /**
     * Defaults applied by the constructor, so a new border runs clockwise with step 1 and speed 4.
     */
    public final static BorderStyle STYLE_DEFAULT = BorderStyle.CLOCKWISE;
    public final static SingleColorBorderType SINGLE_COLOR_BORDER_DEFAULT = SingleColorBorderType.TYPE_1;
    public final static MultiColorBorderType MULTI_COLOR_BORDER_DEFAULT = MultiColorBorderType.TYPE_1;
    public final static int STEP_DEFAULT = 1;
    public final static int SPEED_DEFAULT = 4;
    /**
     * 边框特效
     */
    private BorderStyle mBorderStyle;

    /**
     * 边框移动步伐
     */
    private int step;
    /**
     * 是否为单色边框
     */
    private boolean isSingleColor;
    /**
     * 边框移动速度
     */
    private int speed;
    /**
     * 边框宽度
     */
    private SingleColorBorderType mSingleColorBorderType;

    /**
     * Used in place of mSingleColorBorderType whenever isSingleColor is false. Both fields are
     * kept, so flipping the flag does not lose the other choice.
     */
    private MultiColorBorderType mMultiColorBorderType;

    /**
     * Starts as a single-color border with isShow false, so it stays hidden until setIsShow(true)
     * is called.
     */
    public BorderModel() {
        areaType = AreaType.BORDER;
        mBorderStyle = STYLE_DEFAULT;
        step = STEP_DEFAULT;
        isSingleColor = true;
        speed = SPEED_DEFAULT;
        mSingleColorBorderType = SINGLE_COLOR_BORDER_DEFAULT;
        mMultiColorBorderType = MULTI_COLOR_BORDER_DEFAULT;
        isShow=false;

    }

    public BorderStyle getBorderStyle() {
        return mBorderStyle;
    }

    /**
     * Builds the record field by field: coordinates as two-byte values, one-byte step and speed,
     * and zero-filled reserves. It then writes the width, the four side sizes and the pattern,
     * chosen by isSingleColor and, for single color, by the screen color mode. countSize runs only
     * after every field is set, so the record's size covers them all.
     */
    @Override
    public BorderArea getData(ScreenConfigBean screenConfigBean, ProgramModel programModel) {
        BorderArea area = new BorderArea();
        // A background area is written as 0 and any other area as 1.
        area.setIsBackground((byte) (isBackGround ? 0 : 1));
        area.setAreaType(getAreaType().getValue());
        area.setStartX(ByteUtils.intToBytes(getStartX(), 2));
        area.setStartY(ByteUtils.intToBytes(getStartY(), 2));
        area.setEndXX(ByteUtils.intToBytes(getEndXX(), 2));
        area.setEndYY(ByteUtils.intToBytes(getEndYY(), 2));
        area.setReserve1(ByteUtils.intToByte(0));
        area.setStyle(mBorderStyle.value);
        area.setStep(ByteUtils.intToByte(getStep()));
        area.setSpeed(ByteUtils.intToByte(getSpeed()));
        area.setReserve2(ByteUtils.intToBytes(0, 3));
        if (isSingleColor) {
            area.setBorderWidth(ByteUtils.intToByte(mSingleColorBorderType.width));
            // In single mode the top and bottom get width*4 bytes each and the left and right a
            // fixed 32, so width 2 gives a top size of 8.
            if (screenConfigBean.getScreenColorMode() == ScreenColorMode.SINGLE) {
                area.setTopBorderDataSize(ByteUtils.intToBytes(mSingleColorBorderType.width * 4, 2));
                area.setRightBorderDataSize(ByteUtils.intToBytes(32, 2));
                area.setBottomBorderDataSize(ByteUtils.intToBytes(mSingleColorBorderType.width * 4, 2));
                area.setLeftBorderDataSize(ByteUtils.intToBytes(32, 2));
                // The four side patterns are packed in the order top, right, bottom, left, each
                // starting right after the previous one.
                byte[] temp = new byte[mSingleColorBorderType.left.length + mSingleColorBorderType.right.length + mSingleColorBorderType.top.length + mSingleColorBorderType.bottom.length];
                int startPos = 0;
                System.arraycopy(mSingleColorBorderType.top, 0, temp, startPos, mSingleColorBorderType.top.length);
                startPos = startPos + mSingleColorBorderType.top.length;
                System.arraycopy(mSingleColorBorderType.right, 0, temp, startPos, mSingleColorBorderType.right.length);
                startPos = startPos + mSingleColorBorderType.right.length;
                System.arraycopy(mSingleColorBorderType.bottom, 0, temp, startPos, mSingleColorBorderType.bottom.length);
                startPos = startPos + mSingleColorBorderType.bottom.length;
                System.arraycopy(mSingleColorBorderType.left, 0, temp, startPos, mSingleColorBorderType.left.length);
                BorderData data = new BorderData();
                data.setBorderData(temp);
                area.setBorderData(data);
            } else if (screenConfigBean.getScreenColorMode() == ScreenColorMode.DOUBLE) {
                // Double mode doubles every size: width*8 for top and bottom and 64 for the sides,
                // so width 2 gives 16.
                area.setTopBorderDataSize(ByteUtils.intToBytes(mSingleColorBorderType.width * 8, 2));
                area.setRightBorderDataSize(ByteUtils.intToBytes(64, 2));
                area.setBottomBorderDataSize(ByteUtils.intToBytes(mSingleColorBorderType.width * 8, 2));
                area.setLeftBorderDataSize(ByteUtils.intToBytes(64, 2));
                // Each side gets a slot twice its pattern length. After the 0xff fill, only the
                // first half of each slot receives the pattern, so the second half stays 0xff.
                byte[] temp = new byte[(mSingleColorBorderType.left.length + mSingleColorBorderType.right.length + mSingleColorBorderType.top.length + mSingleColorBorderType.bottom.length) * 2];
                Arrays.fill(temp, (byte) 0xff);
                int startPos = 0;
                System.arraycopy(mSingleColorBorderType.top, 0, temp, startPos, mSingleColorBorderType.top.length);
                // The offset steps over the whole doubled slot, not just the copied pattern, so
                // the next side starts after the 0xff half.
                startPos = startPos + mSingleColorBorderType.top.length * 2;
                System.arraycopy(mSingleColorBorderType.right, 0, temp, startPos, mSingleColorBorderType.right.length);
                startPos = startPos + mSingleColorBorderType.right.length * 2;
                System.arraycopy(mSingleColorBorderType.bottom, 0, temp, startPos, mSingleColorBorderType.bottom.length);
                startPos = startPos + mSingleColorBorderType.bottom.length * 2;
                System.arraycopy(mSingleColorBorderType.left, 0, temp, startPos, mSingleColorBorderType.left.length);
                BorderData data = new BorderData();
                data.setBorderData(temp);
                area.setBorderData(data);
            }
        } else {
            // Multi-color borders always use the double-mode sizes, whatever the screen color
            // mode, and send the type's prepared data as one block.
            area.setBorderWidth(ByteUtils.intToByte(mMultiColorBorderType.width));
            area.setTopBorderDataSize(ByteUtils.intToBytes(mMultiColorBorderType.width * 8, 2));
            area.setRightBorderDataSize(ByteUtils.intToBytes(64, 2));
            area.setBottomBorderDataSize(ByteUtils.intToBytes(mMultiColorBorderType.width * 8, 2));
            area.setLeftBorderDataSize(ByteUtils.intToBytes(64, 2));
            BorderData data = new BorderData();
            data.setBorderData(mMultiColorBorderType.data);
            area.setBorderData(data);
        }

        area.countSize();
        return area;
    }

    /**
     * Borders build no preview view here, so callers get null.
     */
    @Override
    public View getPreView(Context context, ProgramModel programModel) {
        return null;
    }

    public int getSpeed() {
        return speed;
    }

    public int getStep() {
        return step;
    }

    /**
     * Takes the width from whichever border type isSingleColor selects, matching the width that
     * getData writes.
     */
    public int getWidth() {
        return isSingleColor ? mSingleColorBorderType.width : mMultiColorBorderType.width;
    }

    /**
     * Both overrides only forward to AreaModel.
     */
    @Override
    public boolean isShow() {
        return super.isShow();
    }

    @Override
    public void setIsShow(boolean show) {
        super.setIsShow(show);
    }

    public void setBorderStyle(BorderStyle borderStyle) {
        this.mBorderStyle = borderStyle;
    }

    public boolean isSingleColor() {
        return isSingleColor;
    }

    public void setIsSingleColor(boolean isSingleColor) {
        this.isSingleColor = isSingleColor;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * Reads the same field as getBorderStyle, and setmBorderStyle writes the same field as
     * setBorderStyle.
     */
    public BorderStyle getmBorderStyle() {
        return mBorderStyle;
    }

    public void setmBorderStyle(BorderStyle mBorderStyle) {
        this.mBorderStyle = mBorderStyle;
    }

    /**
     * The single-color type supplies the width and the four side patterns that getData packs.
     */
    public SingleColorBorderType getmSingleColorBorderType() {
        return mSingleColorBorderType;
    }

    public void setmSingleColorBorderType(SingleColorBorderType mSingleColorBorderType) {
        this.mSingleColorBorderType = mSingleColorBorderType;
    }

    /**
     * The multi-color type supplies the width and the ready-made data block used when
     * isSingleColor is false.
     */
    public MultiColorBorderType getmMultiColorBorderType() {
        return mMultiColorBorderType;
    }

    public void setmMultiColorBorderType(MultiColorBorderType mMultiColorBorderType) {
        this.mMultiColorBorderType = mMultiColorBorderType;
    }
}

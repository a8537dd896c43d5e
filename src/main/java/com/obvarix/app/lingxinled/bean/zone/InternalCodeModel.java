/*
 * Converts an internal-code text area into an InternalCodeArea record. Setters fill the colour,
 * entry effect, speed, stay time, text size and encoded text. getData then copies the inherited
 * bounds and these values into a new record and asks it to count its size. No preview view is
 * produced.
 */
package com.obvarix.app.lingxinled.bean.zone;

import android.content.Context;
import android.view.View;

import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.bean.enums.EffectType;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.bean.sub.TextEncodingData;
import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.net.data.InternalCodeArea;

public class InternalCodeModel extends AreaModel<InternalCodeArea> {
    private int color;
    private int remainTime;
    private int textEncodingDataSize;
    private TextEncodingData mTextEncodingData;
    private int textSize;
    // 入场效果
    private EffectType mEffectType;
    private int moveSpeed;

    @Override
    public InternalCodeArea getData(ScreenConfigBean screenConfigBean, ProgramModel programModel) {
        InternalCodeArea data = new InternalCodeArea();

        // The background flag is inverted: true writes 0x00 and false writes 0x01.
        data.setIsBackground((byte) (isBackGround ? 0x00 : 0x01));
        data.setAreaType(getAreaType().getValue());

        data.setStartX(ByteUtils.intToBytes(getStartX(), 2));
        data.setStartY(ByteUtils.intToBytes(getStartY(), 2));
        data.setEndXX(ByteUtils.intToBytes(getEndXX(), 2));
        data.setEndYY(ByteUtils.intToBytes(getEndYY(), 2));

        // The colour is written as three bytes from the int held in color.
        data.setTextColor(ByteUtils.intToBytes(getColor(), 3));

        // mEffectType and mTextEncodingData must be set before getData runs. If either is left
        // null, this line or the one four lines below throws NullPointerException.
        data.setInEffect(mEffectType.getValue()); // 入场效果
        data.setMoveSpeed(ByteUtils.intToByte(getMoveSpeed())); // 入场速度
        data.setRemainTime(ByteUtils.intToBytes(remainTime, 2)); // 停留时间
        // Text size and move speed each go out as a single byte.
        data.setTextSize(ByteUtils.intToByte(textSize));
        data.setTextEncodingData(mTextEncodingData.getTextEncodingData());

        // The size is counted last, once every field, including the encoded text, is in place.
        data.countSize();
        return data;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public TextEncodingData getTextEncodingData() {
        return mTextEncodingData;
    }

    public void setTextEncodingData(TextEncodingData mTextEncodingData) {
        this.mTextEncodingData = mTextEncodingData;
    }

    public int getTextEncodingDataSize() {
        return textEncodingDataSize;
    }

    public void setTextEncodingDataSize(int textEncodingDataSize) {
        this.textEncodingDataSize = textEncodingDataSize;
    }

    @Override
    public View getPreView(Context context, ProgramModel programModel) {
        // Returns null because this area has no preview.
        return null;
    }

    public EffectType getEffectType() {
        return mEffectType;
    }

    public void setEffectType(EffectType mEffectType) {
        this.mEffectType = mEffectType;
    }

    public int getMoveSpeed() {
        return moveSpeed;
    }

    public void setMoveSpeed(int moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}

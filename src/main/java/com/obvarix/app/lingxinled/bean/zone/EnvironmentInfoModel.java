/*
 * Converts an environment-info display area into an EnviromentInfoArea record. Callers fill the
 * fields through setters and then call getData. getData writes the inherited bounds, the flags,
 * the alarm settings, one attribute per block and the text style into a new record, then has the
 * record count its own size. The area builds no preview view.
 */
package com.obvarix.app.lingxinled.bean.zone;

import android.content.Context;
import android.view.View;

import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.bean.sub.Block;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.net.data.BlockAttribute;
import com.obvarix.app.lingxinled.net.data.EnviromentInfoArea;
import com.obvarix.app.lingxinled.net.data.TextTypeSet;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentInfoModel extends AreaModel<EnviromentInfoArea> {
    private int reserve;
    private boolean isInt;
    private boolean isLimitHigh;
    private int alarmAjustInt;
    private int alarmAjustDouble;
    private int alarmThreshold;
    private int alarmColor;
    private int blockNum;
    private List<Block> mBlocks;
    private TextTypeSet textTypeSet;

    @Override
    public EnviromentInfoArea getData(ScreenConfigBean screenConfigBean, ProgramModel programModel) {
        EnviromentInfoArea data = new EnviromentInfoArea();

        // The background flag is inverted on the wire: true writes 0x00 and false writes 0x01.
        data.setIsBackground((byte) (isBackGround ? 0x00 : 0x01));
        data.setAreaType(getAreaType().getValue());

        data.setStartX(ByteUtils.intToBytes(getStartX(), 2));
        data.setStartY(ByteUtils.intToBytes(getStartY(), 2));
        data.setEndXX(ByteUtils.intToBytes(getEndXX(), 2));
        data.setEndYY(ByteUtils.intToBytes(getEndYY(), 2));

        data.setReserve(ByteUtils.intToBytes(reserve, 2));

        // Integer accuracy writes 0x00 and any other accuracy writes 0x01. The alarm setting
        // writes 0x01 for a high limit and 0x02 otherwise.
        data.setAccuracy(isInt ? (byte) 0x00 : (byte) 0x01);
        data.setAlarmSetting(isLimitHigh ? (byte) 0x01 : (byte) 0x02);
        setAlarmAjustToData(data);
        data.setAlarmColor(ByteUtils.intToBytes(alarmColor, 3));

        // blockNum is written as set and is not taken from mBlocks, so callers keep it equal to
        // the list length. mBlocks must be non-null, or the loop below throws
        // NullPointerException.
        data.setNofBlocks(ByteUtils.intToBytes(blockNum, 2));
        ArrayList<BlockAttribute> list = new ArrayList<>();
        // Each block converts itself through getData, and the list keeps the blocks' order.
        for (Block b : mBlocks) {
            list.add(b.getData());
        }
        data.setBlockAttributes(list);
        data.setTextTypeSet(textTypeSet);

        // Called only after every field is set, so the size it records covers all of them.
        data.countSize();
        return data;
    }

    // first byte stays 0, then integer part and fractional part
    private void setAlarmAjustToData(EnviromentInfoArea data) {
        // Java zero-fills a new array, so index 0 needs no write of its own.
        byte[] alarmAjust = new byte[3];
        alarmAjust[1] = ByteUtils.intToByte(alarmAjustInt);
        alarmAjust[2] = ByteUtils.intToByte(alarmAjustDouble);
        data.setAlarmAjust(alarmAjust);
    }

    public void setIsInt(boolean b) {
        isInt = b;
    }

    @Override
    public View getPreView(Context context, ProgramModel pm) {
        // No preview is built for this area, so callers get null.
        return null;
    }

    public int getReserve() {
        return reserve;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    public boolean isInt() {
        return isInt;
    }

    public boolean isLimitHigh() {
        return isLimitHigh;
    }

    public void setIsLimitHigh(boolean isLimitHigh) {
        this.isLimitHigh = isLimitHigh;
    }

    public int getAlarmAjustInt() {
        return alarmAjustInt;
    }

    public void setAlarmAjustInt(int alarmAjustInt) {
        this.alarmAjustInt = alarmAjustInt;
    }

    public int getAlarmAjustDouble() {
        return alarmAjustDouble;
    }

    public void setAlarmAjustDouble(int alarmAjustDouble) {
        this.alarmAjustDouble = alarmAjustDouble;
    }

    public int getAlarmThreshold() {
        return alarmThreshold;
    }

    public void setAlarmThreshold(int alarmThreshold) {
        this.alarmThreshold = alarmThreshold;
    }

    public int getAlarmColor() {
        return alarmColor;
    }

    public void setAlarmColor(int alarmColor) {
        this.alarmColor = alarmColor;
    }

    public int getBlockNum() {
        return blockNum;
    }

    public void setBlockNum(int blockNum) {
        this.blockNum = blockNum;
    }

    public List<Block> getmBlocks() {
        return mBlocks;
    }

    public void setmBlocks(List<Block> mBlocks) {
        this.mBlocks = mBlocks;
    }

    public TextTypeSet getTextTypeSet() {
        return textTypeSet;
    }

    public void setTextTypeSet(TextTypeSet textTypeSet) {
        this.textTypeSet = textTypeSet;
    }
}

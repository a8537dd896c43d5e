/*
 * Models an area with fixed-width position fields, accuracy and alarm settings (threshold, adjust
 * bytes, color), a block count, a list of BlockAttribute records and a TextTypeSet. countSize
 * works out the byte length and writes it into dataSize, so dataSize is current only after that
 * call. getSerializer gives a new Kryo serializer on each call. Unlike the clock areas, this class
 * has no add methods, and its block list starts out null.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.codec.ByteUtils;

import java.util.ArrayList;

public class EnviromentInfoArea extends IArea {
    public static Serializer<EnviromentInfoArea> getSerializer() {
        return new EnviromentInfoAreaSerializer();
    }

    public byte areaType;//区域类型
    /**
     * countSize replaces this with a new 4-byte array that holds the computed size.
     */
    public byte[] dataSize = new byte[4];
    public byte[] startX = new byte[2];//区域的起点坐标
    public byte[] startY = new byte[2];//区域的起点坐标
    public byte[] endXX = new byte[2];//区域的终点坐标
    public byte[] endYY = new byte[2];//区域的终点坐标
    public byte isBackground;//是否背景显示
    /**
     * These two reserve bytes are stored and returned as given.
     */
    public byte[] reserve = new byte[2];
    public byte accuracy;//精度
    public byte alarmSetting;//报警设置
    public byte[] alarmThreshold = new byte[2];//报警门限值
    public byte[] alarmAjust = new byte[3];
    public byte[] alarmColor = new byte[3];//报警颜色
    /**
     * Keeping this equal to the number of entries in blockAttributes is left to the caller.
     */
    public byte[] nofBlocks = new byte[2];//块属性个数

    /**
     * This starts as null, so getBlockAttributes returns null until setBlockAttributes is called.
     */
    public ArrayList<BlockAttribute> blockAttributes;//块属性

    public TextTypeSet textTypeSet;

    @Override
    public int countSize() {
        // Block records count 14 bytes each, with the count taken from nofBlocks. textTypeSet must
        // be set or this throws. Example: 3 blocks and a 50-byte text set give 15+11+2+42+50 = 120.
        int size = 15+11+2+14*ByteUtils.bytesToInt(nofBlocks)+textTypeSet.getLength();
        dataSize = ByteUtils.intToBytes(size, 4);
        return size;
    }

    public byte getAccuracy() {
        return accuracy;
    }

    public byte[] getAlarmAjust() {
        return alarmAjust;
    }

    public byte[] getAlarmColor() {
        return alarmColor;
    }

    public byte getAlarmSetting() {
        return alarmSetting;
    }

    public byte[] getAlarmThreshold() {
        return alarmThreshold;
    }

    public byte getAreaType() {
        return areaType;
    }

    /**
     * Getters return the live list and arrays; setters store the caller's references without
     * copying.
     */
    public ArrayList<BlockAttribute> getBlockAttributes() {
        return blockAttributes;
    }

    public byte[] getDataSize() {
        return dataSize;
    }

    public byte[] getEndXX() {
        return endXX;
    }

    public byte[] getEndYY() {
        return endYY;
    }

    public byte getIsBackground() {
        return isBackground;
    }

    public byte[] getNofBlocks() {
        return nofBlocks;
    }

    public byte[] getReserve() {
        return reserve;
    }

    public byte[] getStartX() {
        return startX;
    }

    public byte[] getStartY() {
        return startY;
    }

    public TextTypeSet getTextTypeSet() {
        return textTypeSet;
    }

    public void setAccuracy(byte accuracy) {
        this.accuracy = accuracy;
    }

    public void setAlarmAjust(byte[] alarmAjust) {
        this.alarmAjust = alarmAjust;
    }

    public void setAlarmColor(byte[] alarmColor) {
        this.alarmColor = alarmColor;
    }

    public void setAlarmSetting(byte alarmSetting) {
        this.alarmSetting = alarmSetting;
    }

    public void setAlarmThreshold(byte[] alarmThreshold) {
        this.alarmThreshold = alarmThreshold;
    }

    public void setAreaType(byte areaType) {
        this.areaType = areaType;
    }

    /**
     * Replacing the list leaves nofBlocks as it was, so the computed size follows the count, not
     * the new list.
     */
    public void setBlockAttributes(ArrayList<BlockAttribute> blockAttributes) {
        this.blockAttributes = blockAttributes;
    }

    public void setDataSize(byte[] dataSize) {
        this.dataSize = dataSize;
    }

    public void setEndXX(byte[] endXX) {
        this.endXX = endXX;
    }

    public void setEndYY(byte[] endYY) {
        this.endYY = endYY;
    }

    public void setIsBackground(byte isBackground) {
        this.isBackground = isBackground;
    }

    /**
     * Changing the count here does not refresh dataSize; call countSize again afterwards.
     */
    public void setNofBlocks(byte[] nofBlocks) {
        this.nofBlocks = nofBlocks;
    }

    public void setReserve(byte[] reserve) {
        this.reserve = reserve;
    }

    public void setStartX(byte[] startX) {
        this.startX = startX;
    }

    public void setStartY(byte[] startY) {
        this.startY = startY;
    }

    public void setTextTypeSet(TextTypeSet textTypeSet) {
        this.textTypeSet = textTypeSet;
    }
}

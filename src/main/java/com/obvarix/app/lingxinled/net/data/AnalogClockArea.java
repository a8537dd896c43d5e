/*
 * Models an analog clock area as fixed-width byte fields for position, hand widths and colors,
 * plus a variable dial bitmap in plateAnalog, a list of BlockAttribute records and an optional
 * TextTypeSet. countSize works out the area's byte length from plateAnalog, the nofBlocks count
 * and the text set, then stores it in dataSize. It must therefore run after those are filled and
 * before dataSize is read. getSerializer hands out a new Kryo serializer for this type on each
 * call.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.codec.ByteUtils;

import java.util.ArrayList;

public class AnalogClockArea extends IArea {
    public static Serializer<AnalogClockArea> getSerializer() {
        return new AnalogClockAreaSerializer();
    }

    public byte areaType;//区域类型
    /**
     * Each countSize call replaces this with a new 4-byte array, so any value set before that is
     * lost.
     */
    public byte[] dataSize = new byte[4];//下一个区域的偏移量
    public byte[] startX = new byte[2];//起点坐标
    public byte[] startY = new byte[2];//起点坐标
    public byte[] endXX = new byte[2];//终点坐标
    public byte[] endYY = new byte[2];//终点坐标
    public byte isBackground;//是否背景显示
    /**
     * This has no default, so countSize throws a NullPointerException until setPlateAnalog
     * supplies an array.
     */
    public byte[] plateAnalog;//模拟表盘
    public byte[] ajustMinute = new byte[2];
    public byte hourWidth;//时针宽度
    public byte[] hourColor = new byte[3];//时针颜色
    public byte minuteWidth;//分针宽度
    public byte[] minuteColor = new byte[3];//分针颜色
    public byte secWidth;//秒针宽度
    public byte[] secColor = new byte[3];//秒针颜色
    /**
     * countSize uses this count, not blockAttributes.size(), so the caller has to keep the two in
     * step.
     */
    public byte[] nofBlocks = new byte[2];//块属性个数
    public ArrayList<BlockAttribute> blockAttributes = new ArrayList<>();//块属性

    public TextTypeSet textTypeSet;


    /**
     * This only appends to the list; nofBlocks is not updated here.
     */
    public void addBlockAttribute(BlockAttribute attribute){
        blockAttributes.add(attribute);
    }

    public void addBlockAttributes(ArrayList<BlockAttribute> attributes){
        blockAttributes.addAll(attributes);
    }

    @Override
    public int countSize() {
        // Example: a 100-byte dial and nofBlocks of 4 give 15+12+1+100+2+56 = 186 before any text
        // set.
        int size = 15+12+1+plateAnalog.length+2+14*ByteUtils.bytesToInt(nofBlocks);
        // The text set is optional here; when it is present its length is added, so a 30-byte set
        // turns 186 into 216.
        if(textTypeSet!=null){
            size += textTypeSet.getLength();
        }
        dataSize = ByteUtils.intToBytes(size, 4);
        return size;
    }

    /**
     * Getters return the stored arrays themselves and setters keep the caller's array without
     * copying, so edits through either side change the area's bytes.
     */
    public byte[] getAjustMinute() {
        return ajustMinute;
    }

    public byte getAreaType() {
        return areaType;
    }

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

    public byte[] getHourColor() {
        return hourColor;
    }

    public byte getHourWidth() {
        return hourWidth;
    }

    public byte getIsBackground() {
        return isBackground;
    }

    public byte[] getMinuteColor() {
        return minuteColor;
    }

    public byte getMinuteWidth() {
        return minuteWidth;
    }

    public byte[] getNofBlocks() {
        return nofBlocks;
    }

    public byte[] getPlateAnalog() {
        return plateAnalog;
    }

    public byte[] getSecColor() {
        return secColor;
    }

    public byte getSecWidth() {
        return secWidth;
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

    public void setAjustMinute(byte[] ajustMinute) {
        this.ajustMinute = ajustMinute;
    }

    public void setAreaType(byte areaType) {
        this.areaType = areaType;
    }

    /**
     * This replaces the list wholesale; nofBlocks keeps its old value until it is set separately.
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

    public void setHourColor(byte[] hourColor) {
        this.hourColor = hourColor;
    }

    public void setHourWidth(byte hourWidth) {
        this.hourWidth = hourWidth;
    }

    public void setIsBackground(byte isBackground) {
        this.isBackground = isBackground;
    }

    public void setMinuteColor(byte[] minuteColor) {
        this.minuteColor = minuteColor;
    }

    public void setMinuteWidth(byte minuteWidth) {
        this.minuteWidth = minuteWidth;
    }

    public void setNofBlocks(byte[] nofBlocks) {
        this.nofBlocks = nofBlocks;
    }

    public void setPlateAnalog(byte[] plateAnalog) {
        this.plateAnalog = plateAnalog;
    }

    public void setSecColor(byte[] secColor) {
        this.secColor = secColor;
    }

    public void setSecWidth(byte secWidth) {
        this.secWidth = secWidth;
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

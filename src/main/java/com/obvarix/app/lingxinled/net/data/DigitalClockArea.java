/*
 * Models a digital clock area as fixed-width position and display fields, a 2-byte adjust time, a
 * count of attribute bytes, a list of BlockAttribute records and a TextTypeSet. countSize builds
 * the byte length from the text set and the count in nofAreaAttributeBytes, then stores it in
 * dataSize, so both must be set before it runs. getSerializer returns a new Kryo serializer each
 * time.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.codec.ByteUtils;

import java.util.ArrayList;

public class DigitalClockArea extends IArea {
    public static Serializer<DigitalClockArea> getSerializer() {
        return new DigitalClockAreaSerializer();
    }

    public byte areaType;//区域类型
    /**
     * Every countSize call rewrites this as a new 4-byte array.
     */
    public byte[] dataSize = new byte[4];//下一区域的偏移量
    public byte[] startX = new byte[2];//区域的起点坐标
    public byte[] startY = new byte[2];//区域的起点坐标
    public byte[] endXX = new byte[2];//区域的终点坐标
    public byte[] endYY = new byte[2];//区域的终点坐标
    public byte isBackground;//是否背景显示
    public byte[] ajustMinute = new byte[2];//校时时间
    /**
     * This counts bytes, not blocks; countSize adds the value directly, unlike the 14-per-block
     * sum the analog clock uses.
     */
    public byte[] nofAreaAttributeBytes = new byte[2];//该区域属性字节个数
    public ArrayList<BlockAttribute> blockAttributes = new ArrayList<>();//年月日时分秒各小块的属性

    /**
     * This has no default, so countSize throws a NullPointerException while it is null.
     */
    public TextTypeSet textTypeSet;

    /**
     * This only adds to the list; nofAreaAttributeBytes is not adjusted, so the computed size
     * stays as before.
     */
    public void addBlockAttribute(BlockAttribute attribute) {
        blockAttributes.add(attribute);
    }

    public void addBlockAttributes(ArrayList<BlockAttribute> attributes) {
        blockAttributes.addAll(attributes);
    }

    @Override
    public int countSize() {
        // Example: a 40-byte text set and 28 attribute bytes give 15+3+40+28 = 86.
        int size = 15+3+textTypeSet.getLength()+ ByteUtils.bytesToInt(nofAreaAttributeBytes);
        dataSize = ByteUtils.intToBytes(size, 4);
        return size;
    }

    public byte[] getAjustMinute() {
        return ajustMinute;
    }

    public byte getAreaType() {
        return areaType;
    }

    /**
     * Getters return the live list and arrays; setters store the caller's references as given.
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

    public byte[] getNofAreaAttributeBytes() {
        return nofAreaAttributeBytes;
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

    public void setNofAreaAttributeBytes(byte[] nofAreaAttributeBytes) {
        this.nofAreaAttributeBytes = nofAreaAttributeBytes;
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

/*
 * Models a border area as fixed-width byte fields for position, width, style, speed and step, plus
 * reserve bytes, a BorderData payload and four 2-byte per-side data sizes. countSize adds the
 * payload length to a fixed count and writes the total into dataSize. It must therefore run after
 * borderData and its array are set, and dataSize only reflects the payload once it has run. The
 * per-side sizes are plain fields that nothing in this class computes. getSerializer returns a new
 * Kryo serializer on each call.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.codec.ByteUtils;

public class BorderArea extends IArea{
    public static Serializer<BorderArea> getSerializer() {
        return new BorderAreaSerializer();
    }

    public static final byte[] BORDER1 = new byte[0];
    public static final byte[] BORDER2 = new byte[0];
    public static final byte[] BORDER3 = new byte[0];
    public static final byte[] BORDER4 = new byte[0];
    public static final byte[] BORDER5 = new byte[0];
    public static final byte[] BORDER6 = new byte[0];

    public byte areaType;//区域类型
    /**
     * Each countSize call overwrites this with a new 4-byte array.
     */
    public byte[] dataSize = new byte[4];//该区域的偏移量
    public byte[] startX = new byte[2];//区域的起点坐标
    public byte[] startY = new byte[2];//区域的起点坐标
    public byte[] endXX = new byte[2];//区域的终点坐标
    public byte[] endYY = new byte[2];//区域的终点坐标
    public byte isBackground;//是否背景显示
    /**
     * This must be set, with a non-null array inside, before countSize runs, because countSize
     * reads its length.
     */
    public BorderData borderData;
    public byte borderWidth;
    public byte style;
    public byte speed;
    public byte step;
    public byte reserve1;
    /**
     * These are three reserve bytes; nothing in this class reads or writes them beyond the
     * accessors.
     */
    public byte[] reserve2 = new byte[3];
    /**
     * countSize leaves these four per-side sizes untouched, so they keep whatever the caller last
     * set.
     */
    public byte[] topBorderDataSize = new byte[2];
    public byte[] rightBorderDataSize = new byte[2];
    public byte[] bottomBorderDataSize = new byte[2];
    public byte[] leftBorderDataSize = new byte[2];


    @Override
    public int countSize() {
        // Example: a 64-byte border payload gives 15+15+64 = 94, which is written into dataSize
        // and returned.
        int size = 15 + 15 + borderData.getLength();
        dataSize = ByteUtils.intToBytes(size, 4);
        return size;
    }

    public byte getAreaType() {
        return areaType;
    }

    /**
     * Getters return the stored objects and arrays themselves; setters keep the caller's
     * references without copying.
     */
    public BorderData getBorderData() {
        return borderData;
    }

    public byte getBorderWidth() {
        return borderWidth;
    }

    public byte[] getBottomBorderDataSize() {
        return bottomBorderDataSize;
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

    public byte[] getLeftBorderDataSize() {
        return leftBorderDataSize;
    }

    public byte getReserve1() {
        return reserve1;
    }

    public byte[] getReserve2() {
        return reserve2;
    }

    public byte[] getRightBorderDataSize() {
        return rightBorderDataSize;
    }

    public byte getSpeed() {
        return speed;
    }

    public byte[] getStartX() {
        return startX;
    }

    public byte[] getStartY() {
        return startY;
    }

    public byte getStep() {
        return step;
    }

    public byte getStyle() {
        return style;
    }

    public byte[] getTopBorderDataSize() {
        return topBorderDataSize;
    }

    public void setAreaType(byte areaType) {
        this.areaType = areaType;
    }

    /**
     * Changing the payload here does not update dataSize; countSize has to run again.
     */
    public void setBorderData(BorderData borderData) {
        this.borderData = borderData;
    }

    public void setBorderWidth(byte borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setBottomBorderDataSize(byte[] bottomBorderDataSize) {
        this.bottomBorderDataSize = bottomBorderDataSize;
    }

    /**
     * A value set here lasts only until the next countSize call.
     */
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

    public void setLeftBorderDataSize(byte[] leftBorderDataSize) {
        this.leftBorderDataSize = leftBorderDataSize;
    }

    public void setReserve1(byte reserve1) {
        this.reserve1 = reserve1;
    }

    public void setReserve2(byte[] reserve2) {
        this.reserve2 = reserve2;
    }

    public void setRightBorderDataSize(byte[] rightBorderDataSize) {
        this.rightBorderDataSize = rightBorderDataSize;
    }

    public void setSpeed(byte speed) {
        this.speed = speed;
    }

    public void setStartX(byte[] startX) {
        this.startX = startX;
    }

    public void setStartY(byte[] startY) {
        this.startY = startY;
    }

    public void setStep(byte step) {
        this.step = step;
    }

    public void setStyle(byte style) {
        this.style = style;
    }

    public void setTopBorderDataSize(byte[] topBorderDataSize) {
        this.topBorderDataSize = topBorderDataSize;
    }
}

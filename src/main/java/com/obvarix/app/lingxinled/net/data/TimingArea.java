/*
 * Holds a timing area: the common header and coordinates, a reserved pair, a date and time split
 * into year, month, day, hour, minute and second, a continue flag, a block count with its block
 * attributes, and a text type set. countSize computes the area's byte length and stores it in
 * dataSize. It must therefore run after the blocks and text set are assigned and before
 * TimingAreaSerializer, supplied by getSerializer, writes the area. ProgramData.countSize reaches
 * it through IArea.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.codec.ByteUtils;

import java.util.ArrayList;

/**
 * 数字钟、日期、时间的定时区
 */
public class TimingArea extends IArea {

    public byte isBackground;
    public byte[] dataSize = new byte[4];
    public byte areaType;
    public byte[] startX = new byte[2];
    public byte[] startY = new byte[2];
    public byte[] endXX = new byte[2];
    public byte[] endYY = new byte[2];
    /**
     * reserve and year take two bytes each and, with the other default-length fields, make up the
     * fixed 26-byte part in countSize; a setter that swaps in an array of another length breaks
     * that count.
     */
    public byte[] reserve = new byte[2];
    public byte[] year = new byte[2];
    public byte month;
    public byte day;
    public byte hour;
    public byte minute;
    public byte second;
    public byte continueTiming;
    /**
     * countSize reads this as a number instead of taking blockAttributes.size(), so it must match
     * the list.
     */
    public byte[] nofBlocks = new byte[2];
    public ArrayList<BlockAttribute> blockAttributes;
    public TextTypeSet textTypeSet;

    public byte getIsBackground() {
        return isBackground;
    }

    public byte[] getDataSize() {
        return dataSize;
    }

    public byte getAreaType() {
        return areaType;
    }

    public byte[] getStartX() {
        return startX;
    }

    public byte[] getStartY() {
        return startY;
    }

    public byte[] getEndXX() {
        return endXX;
    }

    public byte[] getEndYY() {
        return endYY;
    }

    public byte[] getReserve() {
        return reserve;
    }

    public byte[] getYear() {
        return year;
    }

    public byte getMonth() {
        return month;
    }

    public byte getDay() {
        return day;
    }

    public byte getHour() {
        return hour;
    }

    public byte getMinute() {
        return minute;
    }

    public byte getSecond() {
        return second;
    }

    public byte getContinueTiming() {
        return continueTiming;
    }

    public byte[] getNofBlocks() {
        return nofBlocks;
    }

    public TextTypeSet getTextTypeSet() {
        return textTypeSet;
    }

    public ArrayList<BlockAttribute> getBlockAttributes() {
        return blockAttributes;
    }

    public void setIsBackground(byte isBackground) {
        this.isBackground = isBackground;
    }

    public void setDataSize(byte[] dataSize) {
        this.dataSize = dataSize;
    }

    public void setAreaType(byte areaType) {
        this.areaType = areaType;
    }

    public void setStartX(byte[] startX) {
        this.startX = startX;
    }

    public void setStartY(byte[] startY) {
        this.startY = startY;
    }

    public void setEndXX(byte[] endXX) {
        this.endXX = endXX;
    }

    public void setEndYY(byte[] endYY) {
        this.endYY = endYY;
    }

    public void setReserve(byte[] reserve) {
        this.reserve = reserve;
    }

    public void setYear(byte[] year) {
        this.year = year;
    }

    public void setMonth(byte month) {
        this.month = month;
    }

    public void setDay(byte day) {
        this.day = day;
    }

    public void setHour(byte hour) {
        this.hour = hour;
    }

    public void setMinute(byte minute) {
        this.minute = minute;
    }

    public void setSecond(byte second) {
        this.second = second;
    }

    public void setContinueTiming(byte continueTiming) {
        this.continueTiming = continueTiming;
    }

    public void setNofBlocks(byte[] nofBlocks) {
        this.nofBlocks = nofBlocks;
    }

    public void setTextTypeSet(TextTypeSet textTypeSet) {
        this.textTypeSet = textTypeSet;
    }

    public void setBlockAttributes(ArrayList<BlockAttribute> blockAttributes) {
        this.blockAttributes = blockAttributes;
    }

    /**
     * The 26 fixed bytes are the 1-byte flag, the 4-byte size, the 1-byte type, four 2-byte
     * coordinates, 2 bytes of reserve, 2 of year, six single bytes from month through
     * continueTiming, and 2 for nofBlocks. textTypeSet must be non-null, because its length is
     * always added.
     */
    @Override
    public int countSize() {
        //每个块属性占14个字节
        int size = 26;
        // For example, 3 blocks and a 50-byte text set give 26 + 3 * 14 + 50 = 118.
        size += ByteUtils.bytesToInt(nofBlocks) * 14 + textTypeSet.getLength();
        dataSize = ByteUtils.intToBytes(size, 4);
        return size;
    }

    public static Serializer<TimingArea> getSerializer() {
        return new TimingAreaSerializer();
    }
}

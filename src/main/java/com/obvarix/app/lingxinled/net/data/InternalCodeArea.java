/*
 * Models an area that carries encoded text bytes together with fixed-width position, color and
 * display fields. countSize works out the area length from the text bytes and refreshes the two
 * size fields. It therefore has to run after setTextEncodingData and before either size field is
 * read or serialized. getSerializer returns a new Kryo serializer on each call.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.codec.ByteUtils;

public class InternalCodeArea extends IArea {
    public static Serializer<InternalCodeArea> getSerializer() {
        return new InternalCodeAreaSerializer();
    }

    public byte areaType;//区域类型
    /**
     * countSize overwrites this, so a value set earlier is replaced.
     */
    public byte[] dataSize = new byte[4];//下一个区域的偏移量
    public byte[] startX = new byte[2];//区域的起点坐标值
    public byte[] startY = new byte[2];//区域的起点坐标值
    public byte[] endXX = new byte[2];//区域的终点坐标值
    public byte[] endYY = new byte[2];//区域的终点坐标值
    public byte isBackground;//是否背景显示
    public byte[] textColor = new byte[3];//字模颜色
    public byte inEffect;//入场特技
    public byte moveSpeed;//速度
    public byte[] remainTime = new byte[2];//停留时间
    public byte textSize;//字模大小
    /**
     * countSize derives this from textEncodingData.length; setting it directly lasts only until
     * the next call.
     */
    public byte[] textEncodingDataSize = new byte[4];//内码数据的字节数
    /**
     * This has no default, so countSize throws a NullPointerException while it is null. An empty
     * array is allowed and adds nothing.
     */
    public byte[] textEncodingData;//内码数据

    @Override
    public int countSize() {
        // Example: 20 text bytes give 15+11+20 = 46 for dataSize and 20 for textEncodingDataSize.
        int size = 15+11+textEncodingData.length;
        // The area size goes into dataSize and the text byte count into textEncodingDataSize, four
        // bytes each.
        dataSize = ByteUtils.intToBytes(size, 4);
        textEncodingDataSize = ByteUtils.intToBytes(textEncodingData.length, 4);
        return size;
    }

    /**
     * Getters return the stored arrays themselves; setters keep the caller's arrays without
     * copying.
     */
    public byte getAreaType() {
        return areaType;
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

    public byte getInEffect() {
        return inEffect;
    }

    public byte getIsBackground() {
        return isBackground;
    }

    public byte getMoveSpeed() {
        return moveSpeed;
    }

    public byte[] getRemainTime() {
        return remainTime;
    }

    public byte[] getStartX() {
        return startX;
    }

    public byte[] getStartY() {
        return startY;
    }

    public byte[] getTextColor() {
        return textColor;
    }

    public byte[] getTextEncodingData() {
        return textEncodingData;
    }

    public byte[] getTextEncodingDataSize() {
        return textEncodingDataSize;
    }

    public byte getTextSize() {
        return textSize;
    }

    public void setAreaType(byte areaType) {
        this.areaType = areaType;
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

    public void setInEffect(byte inEffect) {
        this.inEffect = inEffect;
    }

    public void setIsBackground(byte isBackground) {
        this.isBackground = isBackground;
    }

    public void setMoveSpeed(byte moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    /**
     * This stores the array as given; its 2-byte width is not checked.
     */
    public void setRemainTime(byte[] remainTime) {
        this.remainTime = remainTime;
    }

    public void setStartX(byte[] startX) {
        this.startX = startX;
    }

    public void setStartY(byte[] startY) {
        this.startY = startY;
    }

    public void setTextColor(byte[] textColor) {
        this.textColor = textColor;
    }

    /**
     * Replacing the text leaves both size fields stale until countSize runs again.
     */
    public void setTextEncodingData(byte[] textEncodingData) {
        this.textEncodingData = textEncodingData;
    }

    public void setTextEncodingDataSize(byte[] textEncodingDataSize) {
        this.textEncodingDataSize = textEncodingDataSize;
    }

    public void setTextSize(byte textSize) {
        this.textSize = textSize;
    }
}

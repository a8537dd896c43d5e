/*
 * Holds a mixed area made of pages: a common header, a page count, one attribute record per page
 * and the area's bitmap data. countSize computes the area's serialized byte length and stores it
 * in dataSize, which MixAreaSerializer writes as the second field. countSize must therefore run
 * after the pages and bitmap are set and before serialization. getSerializer hands Kryo a
 * MixAreaSerializer.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.codec.ByteUtils;

import java.util.ArrayList;

/**
 * 页面类型
 *
 */
public class MixArea extends IArea{
    public byte isBackground;
    public byte[] dataSize = new byte[4];
    public byte areaType;
    public byte[] startX = new byte[2];
    public byte[] startY = new byte[2];
    public byte[] endXX = new byte[2];
    public byte[] endYY = new byte[2];
    public ArrayList<PageAttribute> pageAttributes;
    public AreaBitmapData areaBitmapData;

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

    public AreaBitmapData getAreaBitmapData() {
        return areaBitmapData;
    }

    /**
     * The 16 fixed bytes are the 1-byte flag, 4-byte size, 1-byte type, four 2-byte coordinates
     * and the 2-byte page count; each page adds 8 bytes, and the bitmap adds its length. For
     * example, 3 pages and a 100-byte bitmap give 16 + 24 + 100 = 140. The page count comes from
     * pageSize rather than the list, so pageSize must equal pageAttributes.size() for dataSize to
     * match the bytes written.
     */
    @Override
    public int countSize() {
       int size = 2+4+2+2+2+2+2
                + ByteUtils.bytesToInt(pageSize) * (2+2+2+2) + areaBitmapData.getLength();
        dataSize = ByteUtils.intToBytes(size, 4);
        return size;
    }
    //页数
    public byte[] pageSize = new byte[2];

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

    public void setPageAttributes(ArrayList<PageAttribute> pageAttributes) {
        this.pageAttributes = pageAttributes;
    }

    public void setAreaBitmapData(AreaBitmapData areaBitmapData) {
        this.areaBitmapData = areaBitmapData;
    }

    public byte[] getPageSize() {
        return pageSize;
    }

    public void setPageSize(byte[] pageSize) {
        this.pageSize = pageSize;
    }

    public ArrayList<PageAttribute> getPageAttributes() {
        return pageAttributes;
    }

    public void setDataSize(byte[] dataSize) {
        this.dataSize = dataSize;
    }

    public byte[] getDataSize() {
        return dataSize;
    }

    public void setIsBackground(byte background) {
        isBackground = background;
    }

    public byte getIsBackground() {
        return isBackground;
    }

    public static Serializer<MixArea> getSerializer(){
        return new MixAreaSerializer();
    }
}

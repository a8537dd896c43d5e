/*
 * Holds one block's attributes as fixed-width byte fields: a 1-byte type, five 2-byte fields and a
 * 3-byte color. These add up to 14 bytes, the same per-block figure the clock and environment
 * areas multiply by in countSize. getSerializer supplies a new Kryo serializer on each call.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Serializer;

public class BlockAttribute {
    public static Serializer<BlockAttribute> getSerializer() {
        return new BlockAttributeSerializer();
    }

    public byte blockType;//块类型
    public byte[] xPos = new byte[2];//x坐标
    public byte[] yPos = new byte[2];//y坐标
    public byte[] typeoffset = new byte[2];//字模偏移量
    public byte[] typeWidth = new byte[2];//块宽度
    public byte[] typeHeight = new byte[2];//块高度
    public byte[] typeColor = new byte[3];//字模颜色

    public byte getBlockType() {
        return blockType;
    }

    public byte[] getTypeColor() {
        return typeColor;
    }

    public byte[] getTypeHeight() {
        return typeHeight;
    }

    public byte[] getTypeWidth() {
        return typeWidth;
    }

    public byte[] getTypeoffset() {
        return typeoffset;
    }

    /**
     * Getters return the live arrays, not copies.
     */
    public byte[] getxPos() {
        return xPos;
    }

    public byte[] getyPos() {
        return yPos;
    }


    public void setBlockType(byte blockType) {
        this.blockType = blockType;
    }

    /**
     * Setters keep the caller's array as given, with no length check, so a wrong-sized array
     * changes that field's width.
     */
    public void setTypeColor(byte[] typeColor) {
        this.typeColor = typeColor;
    }

    public void setTypeHeight(byte[] typeHeight) {
        this.typeHeight = typeHeight;
    }

    public void setTypeWidth(byte[] typeWidth) {
        this.typeWidth = typeWidth;
    }

    public void setTypeoffset(byte[] typeoffset) {
        this.typeoffset = typeoffset;
    }

    public void setxPos(byte[] xPos) {
        this.xPos = xPos;
    }

    public void setyPos(byte[] yPos) {
        this.yPos = yPos;
    }
}

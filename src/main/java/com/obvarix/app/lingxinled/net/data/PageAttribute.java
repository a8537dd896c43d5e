/*
 * Holds one page's settings inside a MixArea: entry effect, speed, remain time, page height and
 * page width. PageAttributeSerializer writes them as 8 bytes, which is the per-page count
 * MixArea.countSize uses.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Serializer;

/**
 * 页面属性类里面。
 */
public class PageAttribute {

    /**
     * The wire order is inEffect, inSpeed, remainTime, pageHeight, pageWidth, which differs from
     * the declaration order here.
     */
    public byte inEffect;
    public byte[] remainTime = new byte[2];
    public byte[] pageHeight = new byte[2];
    public byte[] pageWidth = new byte[2];
    public byte inSpeed;
    public void setRemainTime(byte[] remainTime) {
        this.remainTime = remainTime;
    }
    public void setPageHeight(byte[] pageHeight) {
        this.pageHeight = pageHeight;
    }
    public void setPageWidth(byte[] pageWidth) {
        this.pageWidth = pageWidth;
    }
    public void setInEffect(byte inEffect) {
        this.inEffect = inEffect;
    }
    public void setInSpeed(byte inSpeed) {
        this.inSpeed = inSpeed;
    }

    public byte getInEffect() {
        return inEffect;
    }

    public byte[] getRemainTime() {
        return remainTime;
    }

    public byte[] getPageHeight() {
        return pageHeight;
    }

    public byte[] getPageWidth() {
        return pageWidth;
    }

    public byte getInSpeed() {
        return inSpeed;
    }

    public static Serializer<PageAttribute> getSerializer() {
        return new PageAttributeSerializer();
    }
}

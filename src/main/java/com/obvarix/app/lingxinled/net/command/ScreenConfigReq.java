/*
 * Screen parameter configuration request in which an enable mask selects which fixed-size setting
 * arrays make up the payload, and getReqSize adds the size of each selected one. Only bits 0 to 7
 * of enableBits[0] and bits 0 to 2 of enableBits[1] are read as selectors. All arrays start
 * zero-filled, and the setters store the caller's arrays themselves.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Serializer;

/**
 * 屏参配置
 */

public class ScreenConfigReq extends IRequest{
    /**
     * The sizes in getReqSize follow declaration order: enableBits[0] bit 0 resolutionNColor, 1
     * OEDAPolarity, 2 traverseType, 3 traverseSet, 4 time, 5 onOff, 6 onOffSchedule, 7 brightness;
     * enableBits[1] bit 0 timeAuth, 1 language, 2 test.
     */
    public byte[] enableBits = new byte[8];
    public byte[] resolutionNColor = new byte[7];
    public byte[] OEDAPolarity = new byte[16];
    public byte[] traverseType = new byte[8];
    public byte[] traverseSet = new byte[256];
    public byte[] time = new byte[7];
    public byte[] onOff = new byte[3];
    public byte[] onOffSchedule = new byte[43];
    public byte[] brightness = new byte[48];
    public byte[] timeAuth = new byte[15];
    public byte[] language = new byte[4];
    /**
     * A single byte, counted as 1 when bit 2 of enableBits[1] is set.
     */
    public byte test;

    public byte[] getBrightness() {
        return brightness;
    }

    public byte[] getEnableBits() {
        return enableBits;
    }

    public byte[] getLanguage() {
        return language;
    }

    public byte[] getOEDAPolarity() {
        return OEDAPolarity;
    }

    public byte[] getOnOff() {
        return onOff;
    }

    public byte[] getOnOffSchedule() {
        return onOffSchedule;
    }

    public byte[] getResolutionNColor() {
        return resolutionNColor;
    }

    public byte getTest() {
        return test;
    }

    public byte[] getTime() {
        return time;
    }

    public byte[] getTimeAuth() {
        return timeAuth;
    }

    public byte[] getTraverseSet() {
        return traverseSet;
    }

    public byte[] getTraverseType() {
        return traverseType;
    }

    /**
     * Example: enableBits starting {0x03, 0x04} gives 15 + 16 + 1 = 32; with every selector bit
     * set, the total is 15+16+8+256+7+3+43+48+15+4+1 = 416.
     */
    @Override
    public int getReqSize() {
        int len = 0;
        // The 8 enable bytes are always counted; bit 0 adds resolutionNColor's 7 bytes on top, so
        // this branch adds 15 instead of 8.
        if((enableBits[0] & 0x01) == 0x01){
            len += 15;
        }else {
            len += 8;
        }

        if((enableBits[0] & 0x02) == 0x02){
            len += 16;
        }

        if((enableBits[0] & 0x04) == 0x04){
            len += 8;
        }

        if((enableBits[0] & 0x08) == 0x08){
            len += 256;
        }

        if((enableBits[0] & 0x10) == 0x10){
            len += 7;
        }

        if((enableBits[0] & 0x20) == 0x20){
            len += 3;
        }

        if((enableBits[0] & 0x40) == 0x40){
            len += 43;
        }

        if((enableBits[0] & 0x80) == 0x80){
            len += 48;
        }

        // The second mask byte covers the last three fields, timeAuth, language and test.
        if((enableBits[1] & 0x01) == 0x01){
            len += 15;
        }

        if((enableBits[1] & 0x02) == 0x02){
            len += 4;
        }

        if((enableBits[1] & 0x04) == 0x04){
            len += 1;
        }

        return len;
    }

    public static Serializer<ScreenConfigReq> getSerializer() {
        return new ScreenConfigReqSerializer();
    }

    public void setBrightness(byte[] brightness) {
        this.brightness = brightness;
    }

    public void setEnableBits(byte[] enableBits) {
        this.enableBits = enableBits;
    }

    public void setLanguage(byte[] language) {
        this.language = language;
    }

    public void setOEDAPolarity(byte[] OEDAPolarity) {
        this.OEDAPolarity = OEDAPolarity;
    }

    public void setOnOff(byte[] onOff) {
        this.onOff = onOff;
    }

    public void setOnOffSchedule(byte[] onOffSchedule) {
        this.onOffSchedule = onOffSchedule;
    }

    public void setResolutionNColor(byte[] resolutionNColor) {
        this.resolutionNColor = resolutionNColor;
    }

    public void setTest(byte test) {
        this.test = test;
    }

    public void setTime(byte[] time) {
        this.time = time;
    }

    public void setTimeAuth(byte[] timeAuth) {
        this.timeAuth = timeAuth;
    }

    public void setTraverseSet(byte[] traverseSet) {
        this.traverseSet = traverseSet;
    }

    public void setTraverseType(byte[] traverseType) {
        this.traverseType = traverseType;
    }
}

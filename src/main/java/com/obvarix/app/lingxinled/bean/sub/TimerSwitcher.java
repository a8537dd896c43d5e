/*
 * Holds three on/off periods, each with an enable flag, a start date and an end date, and packs
 * them into a 43-byte block. The setters fill the fields one at a time. getBytes then writes the
 * enable bits into byte 0. Through setTimeToBytes it writes the encoded dates of each enabled
 * period into that period's fixed slot.
 */
package com.obvarix.app.lingxinled.bean.sub;

import com.obvarix.app.lingxinled.codec.ByteUtils;

import java.util.Date;

/**
 * 时间控制器
 */
public class TimerSwitcher {

    // 是否开启第一时间段开关
    private boolean isTimeFirstOn;
    // 第一时间开关开机时间
    private Date timeFirstStart;
    // 第一时间开关关机时间
    private Date timeFirstEnd;

    // 是否开启第二时间段开关
    private boolean isTimeSecondOn;
    // 第二时间开关开机时间
    private Date timeSecondStart;
    // 第二时间开关关机时间
    private Date timeSecondEnd;

    // 是否开启第三时间段开关
    private boolean isTimeThirdOn;
    // 第三时间开关开机时间
    private Date timeThirdStart;
    // 第三时间开关关机时间
    private Date timeThirdEnd;

    public TimerSwitcher() {
    }

    /**
     * 1 byte 开关位 + 3 * (7 + 7) byte 时间段
     *
     * @return
     */
    public byte[] getBytes() {
        // 3 periods of 7 start and 7 end bytes plus the flag byte gives 43; slots for disabled
        // periods stay zero.
        byte[] ret = new byte[3 * 14 + 1];
        // Only the first three of the eight bits are set; how they map to bit positions inside the
        // byte is decided by ByteUtils.packBits.
        boolean[] bits = new boolean[8];
        bits[0] = isTimeFirstOn;
        bits[1] = isTimeSecondOn;
        bits[2] = isTimeThirdOn;
        ret[0] = ByteUtils.packBits(bits);
        if (isTimeFirstOn) {
            setTimeToBytes(1, ret);
        }
        if (isTimeSecondOn) {
            setTimeToBytes(2, ret);
        }
        if (isTimeThirdOn) {
            setTimeToBytes(3, ret);
        }
        return ret;
    }

    public Date getTimeFirstEnd() {
        return timeFirstEnd;
    }

    public Date getTimeFirstStart() {
        return timeFirstStart;
    }

    public Date getTimeSecondEnd() {
        return timeSecondEnd;
    }

    public Date getTimeSecondStart() {
        return timeSecondStart;
    }

    public Date getTimeThirdEnd() {
        return timeThirdEnd;
    }

    public Date getTimeThirdStart() {
        return timeThirdStart;
    }

    public boolean isTimeFirstOn() {
        return isTimeFirstOn;
    }

    public boolean isTimeSecondOn() {
        return isTimeSecondOn;
    }

    public boolean isTimeThirdOn() {
        return isTimeThirdOn;
    }

    public void setIsTimeFirstOn(boolean isTimeFirstOn) {
        this.isTimeFirstOn = isTimeFirstOn;
    }

    public void setIsTimeSecondOn(boolean isTimeSecondOn) {
        this.isTimeSecondOn = isTimeSecondOn;
    }

    public void setIsTimeThirdOn(boolean isTimeThirdOn) {
        this.isTimeThirdOn = isTimeThirdOn;
    }

    public void setTimeFirstEnd(Date timeFirstEnd) {
        this.timeFirstEnd = timeFirstEnd;
    }

    public void setTimeFirstStart(Date timeFirstStart) {
        this.timeFirstStart = timeFirstStart;
    }

    public void setTimeSecondEnd(Date timeSecondEnd) {
        this.timeSecondEnd = timeSecondEnd;
    }

    public void setTimeSecondStart(Date timeSecondStart) {
        this.timeSecondStart = timeSecondStart;
    }

    public void setTimeThirdEnd(Date timeThirdEnd) {
        this.timeThirdEnd = timeThirdEnd;
    }

    public void setTimeThirdStart(Date timeThirdStart) {
        this.timeThirdStart = timeThirdStart;
    }

    /**
     * Copies the first seven bytes of each ByteUtils.dateToBytes result into the slot for period
     * timeNo, which the caller passes as 1, 2 or 3; each result must be at least seven bytes long.
     */
    private void setTimeToBytes(int timeNo, byte[] ret) {
        byte[] start = new byte[7];
        byte[] end = new byte[7];
        switch (timeNo) {
            case 1:
                start = ByteUtils.dateToBytes(timeFirstStart);
                end = ByteUtils.dateToBytes(timeFirstEnd);
                break;
            case 2:
                start = ByteUtils.dateToBytes(timeSecondStart);
                end = ByteUtils.dateToBytes(timeSecondEnd);
                break;
            case 3:
                start = ByteUtils.dateToBytes(timeThirdStart);
                end = ByteUtils.dateToBytes(timeThirdEnd);
                break;
        }
        // Period 1 starts at byte 1, period 2 at byte 15 and period 3 at byte 29, and each end
        // date follows its start seven bytes later.
        int pos = 1 + (timeNo - 1) * 14;
        for (int i = 0; i < 7; i++) {
            ret[pos + i] = start[i];
        }
        pos += 7;
        for (int i = 0; i < 7; i++) {
            ret[pos + i] = end[i];
        }

    }
}

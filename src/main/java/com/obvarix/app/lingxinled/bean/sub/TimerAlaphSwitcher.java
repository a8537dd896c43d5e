/*
 * Wraps one brightness value, keeping its low eight bits, and emits it as the first byte of a
 * zero-filled 48-byte block.
 */
package com.obvarix.app.lingxinled.bean.sub;

/**
 * 亮度调节
 */
public class TimerAlaphSwitcher {

    private byte value;

    public TimerAlaphSwitcher(int value) {
        this.value = (byte) (value & 0xff);
    }

    /**
     * 需要补齐每个屏幕 48 Byte
     */
    public byte[] getBytes() {
        byte[] ret = new byte[48];
        ret[0] = value;
        return ret;
    }
}

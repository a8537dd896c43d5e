/*
 * Screen parameter configuration reply holding a 4-byte error code, returned as an int by
 * getRetCode; checkFrameHead expects command bytes 00 C1 for this type.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.codec.ByteUtils;

/**
 * 屏参配置应答
 */

public class ScreenConfigAck extends IAcknowledge{
    public byte[] errorCode = new byte[4];

    public byte[] getErrorCode() {
        return errorCode;
    }

    public static Serializer<ScreenConfigAck> getSerializer() {
        return new ScreenConfigAckSerializer();
    }

    public void setErrorCode(byte[] errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public int getRetCode() {
        return ByteUtils.bytesToInt(errorCode);
    }
}

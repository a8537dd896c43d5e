package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.codec.ByteUtils;

/**
 * 显示升级应答
 */

public class DisplayUpdateAck extends IAcknowledge{
    public byte[] errorCode = new byte[4];

    public byte[] getErrorCode() {
        return errorCode;
    }

    /**
     * frameIndex goes to a new serializer on each call. checkFrameHead expects command bytes 00 DA
     * for this type.
     */
    public static Serializer<DisplayUpdateAck> getSerializer(int frameIndex) {
        return new DisplayUpdateAckSerializer(frameIndex);
    }

    public void setErrorCode(byte[] errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public int getRetCode() {
        return ByteUtils.bytesToInt(errorCode);
    }
}

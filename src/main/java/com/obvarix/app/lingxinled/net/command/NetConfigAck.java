/*
 * Network configuration reply holding a 4-byte error code, returned as an int by getRetCode;
 * checkFrameHead expects command bytes 00 CA for this type.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.codec.ByteUtils;

/**
 * 网络配置应答
 */

public class NetConfigAck extends IAcknowledge{
    public byte[] errorCode = new byte[4];

    public byte[] getErrorCode() {
        return errorCode;
    }

    public static Serializer<NetConfigAck> getSerializer() {
        return new NetConfigAckSerializer();
    }

    public void setErrorCode(byte[] errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public int getRetCode() {
        return ByteUtils.bytesToInt(errorCode);
    }
}

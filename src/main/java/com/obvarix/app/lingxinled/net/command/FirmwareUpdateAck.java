/*
 * Firmware update reply holding a 4-byte error code; getRetCode converts it to an int with
 * ByteUtils.bytesToInt, and checkFrameHead expects command bytes 00 D5 for this type.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.codec.ByteUtils;

/**
 * 系统软件升级应答
 */

public class FirmwareUpdateAck extends IAcknowledge {

    public byte[] errorCode = new byte[4];

    public byte[] getErrorCode() {
        return errorCode;
    }

    public static Serializer<FirmwareUpdateAck> getSerializer() {
        return new FirmwareUpdateAckSerializer();
    }

    public void setErrorCode(byte[] errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public int getRetCode() {
        return ByteUtils.bytesToInt(errorCode);
    }
}

/*
 * Reply to a character library update, holding the 4-byte error code filled in by
 * CharLibraryUpdateAckSerializer; getRetCode turns those bytes into an int through
 * ByteUtils.bytesToInt.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.codec.ByteUtils;

/**
 * 自定义字库升级
 */


public class CharLibraryUpdateAck extends IAcknowledge{
    public byte[] errorCode = new byte[4];

    public byte[] getErrorCode() {
        return errorCode;
    }


    public static Serializer<CharLibraryUpdateAck> getSerializer() {
        return new CharLibraryUpdateAckSerializer();
    }

    public void setErrorCode(byte[] errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public int getRetCode() {
        return ByteUtils.bytesToInt(errorCode);
    }
}

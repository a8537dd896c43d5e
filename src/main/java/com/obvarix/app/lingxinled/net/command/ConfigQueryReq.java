/*
 * Configuration query request carrying only an 8-byte enable mask; getReqSize is fixed at 8
 * whatever array setEnableBits installs.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Serializer;

/**
 * 参数查询
 */

public class ConfigQueryReq extends IRequest{
    public byte[] enableBits = new byte[8];

    public byte[] getEnableBits() {
        return enableBits;
    }

    @Override
    public int getReqSize() {
        return 8;
    }

    public static Serializer<ConfigQueryReq> getSerializer() {
        return new ConfigQueryReqSerializer();
    }

    public void setEnableBits(byte[] enableBits) {
        this.enableBits = enableBits;
    }
}

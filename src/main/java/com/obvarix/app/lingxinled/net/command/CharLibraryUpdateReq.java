/*
 * Character library update request: a type byte, a 32-byte name, 15 reserved bytes and the library
 * data, written in that order by CharLibraryUpdateReqSerializer.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Serializer;

/**
 * 自定义字库升级
 */

public class CharLibraryUpdateReq extends IRequest{

    public byte libType;
    public byte[] libName = new byte[32];
    public byte[] reserve = new byte[15];
    public byte[] charLibData;

    public byte[] getCharLibData() {
        return charLibData;
    }

    public byte[] getLibName() {
        return libName;
    }

    public byte getLibType() {
        return libType;
    }

    @Override
    public int getReqSize() {
        // 48 is the fixed part, 1 type byte + 32 name + 15 reserved, assuming libName and reserve
        // keep their default lengths; a 1000-byte library gives 1048. charLibData must be set
        // first, or this throws NullPointerException.
        return charLibData.length + 48;
    }

    public byte[] getReserve() {
        return reserve;
    }

    public static Serializer<CharLibraryUpdateReq> getSerializer() {
        return new CharLibraryUpdateReqSerializer();
    }

    public void setCharLibData(byte[] charLibData) {
        this.charLibData = charLibData;
    }

    public void setLibName(byte[] libName) {
        this.libName = libName;
    }

    public void setLibType(byte libType) {
        this.libType = libType;
    }

    public void setReserve(byte[] reserve) {
        this.reserve = reserve;
    }
}

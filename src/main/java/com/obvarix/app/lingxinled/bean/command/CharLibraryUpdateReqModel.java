/*
 * Collects a character-library upload through three setters, and getData packs it into a new
 * CharLibraryUpdateReq. The request holds a fixed-width name field, a type byte, a reserved block
 * and the library file's bytes. getData reads every field on each call and builds a fresh request
 * each time.
 */
package com.obvarix.app.lingxinled.bean.command;

import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.bean.enums.CharLibraryType;
import com.obvarix.app.lingxinled.bean.sub.CharLibraryData;
import com.obvarix.app.lingxinled.net.command.CharLibraryUpdateReq;

/**
 * 字库表上传(Request)的指令数据体
 * 用于网络数据的Java对象化表示
 * (Request)
 */
public class CharLibraryUpdateReqModel extends RequestModel<CharLibraryUpdateReq> {

    //字库名字
    private String charLibraryName;
    //字库类型
    private CharLibraryType mCharLibraryType;
    //字库的文件数据信息
    private CharLibraryData mData;
    //保留
    private int reverse;

    /**
     * 得到请求数据的具体实例
     * @return 请求数据的具体实例
     */
    @Override
    public CharLibraryUpdateReq getData() {
        // charLibraryName, mCharLibraryType and mData must be set before this is called, or
        // getData throws NullPointerException.
        CharLibraryUpdateReq req = new CharLibraryUpdateReq();

        // ByteUtils.stringToBytes is given a width of 32, so the name is encoded into a field of
        // exactly that width.
        req.setLibName(ByteUtils.stringToBytes(charLibraryName, 32));
        req.setLibType(mCharLibraryType.getValue());
        // The reserved area is 15 bytes wide, and reverse is encoded into it with that same width
        // argument.
        req.setReserve(ByteUtils.intToBytes(reverse, 15));
        // The whole library file goes into the request as raw bytes taken from the
        // CharLibraryData.
        req.setCharLibData(mData.getFileInBytes());

        return req;
    }

    public void setCharLibraryName(String charLibraryName) {
        this.charLibraryName = charLibraryName;
    }

    public void setCharLibraryType(CharLibraryType mCharLibraryType) {
        this.mCharLibraryType = mCharLibraryType;
    }

    public void setData(CharLibraryData mData) {
        this.mData = mData;
    }
}

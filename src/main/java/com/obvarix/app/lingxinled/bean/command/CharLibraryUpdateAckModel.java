/*
 * Decodes the reply to a character-library upload into one int error code, converting the reply's
 * raw error-code bytes with ByteUtils.bytesToInt inside setModelFromData.
 */
package com.obvarix.app.lingxinled.bean.command;

import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.net.command.CharLibraryUpdateAck;

/**
 * 字库表上传的应答数据
 * 用于网络数据的Java对象化表示
 * (Answer)
 */
public class CharLibraryUpdateAckModel extends AckModel<CharLibraryUpdateAck> {

    //错误码
    private int errorCode;

    /**
     * 设置数据
     *
     * @param data 具体的响应数据
     */
    @Override
    public void setModelFromData(CharLibraryUpdateAck data) {
        errorCode = ByteUtils.bytesToInt(data.getErrorCode());
    }
}

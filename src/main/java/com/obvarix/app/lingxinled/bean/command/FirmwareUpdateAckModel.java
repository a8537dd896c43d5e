/*
 * Holds the error code from a firmware update reply, converted from the raw bytes by
 * ByteUtils.bytesToInt in setModelFromData.
 */
package com.obvarix.app.lingxinled.bean.command;

import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.net.command.FirmwareUpdateAck;

/**
 * 固件升级的指令应答(Answer)的指令应答数据类
 * 用于网络数据的Java对象化表示
 * (Answer)
 */
public class FirmwareUpdateAckModel extends AckModel<FirmwareUpdateAck>{

    //错误码
    private int errorCode;

    /**
     * 设置属性的数据
     *
     * @param data 具体的响应数据
     */
    @Override
    public void setModelFromData(FirmwareUpdateAck data) {
        errorCode = ByteUtils.bytesToInt(data.getErrorCode());
    }
}

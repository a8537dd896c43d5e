/*
 * Turns a screen-config acknowledgement from the network into a model holding its error code as an
 * int, filled by setModelFromData and read by getErrorCode.
 */
package com.obvarix.app.lingxinled.bean.command;

import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.net.command.ScreenConfigAck;

/**
 * 屏参配置请求响应数据
 * 用于网络数据的Java对象化表示
 * (Answer)
 */
public class ScreenConfigAckModel extends AckModel<ScreenConfigAck> {

    //错误码
    private int errorCode;

    /**
     * 获得错误码
     * @return 获得错误码
     */
    public int getErrorCode(){
        return errorCode;
    }

    /**
     * 设置数据
     *
     * @param data 具体的响应数据
     */
    @Override
    public void setModelFromData(ScreenConfigAck data) {
        // The ack's raw error-code bytes become the int here; before this runs, errorCode reads 0.
        errorCode = ByteUtils.bytesToInt(data.getErrorCode());
    }
}

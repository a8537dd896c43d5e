package com.obvarix.app.lingxinled.bean.command;

import com.obvarix.app.lingxinled.net.command.IAcknowledge;

/**
 * 与外部通信的命令模式的响应数据的包装类
 * 用于网络数据的Java对象化表示
 * (Answer)
 */
public abstract class AckModel<T extends IAcknowledge> {

    /**
     * 设置属性的数据
     *
     * @param data 具体的响应数据
     */
    public abstract void setModelFromData(T data);

}

package com.obvarix.app.lingxinled.bean.command;

import com.obvarix.app.lingxinled.net.command.IRequest;

/**
 * 与外部通信的命令模式的请求数据的包装类
 * 用于网络数据的Java对象化表示
 * (Request)
 */
public abstract class RequestModel<T extends IRequest> {

    /**
     * 抽象方法，实现其子方法，得到某种请求对象实例
     * @return 得到具体的请求数据实例
     */
    public abstract T getData();
}

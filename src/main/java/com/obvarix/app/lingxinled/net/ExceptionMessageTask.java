/*
 * Runnable that reports an IOException to the owning request's onError callback as its class name
 * and message joined by ": ", with code 0.
 */
package com.obvarix.app.lingxinled.net;

import java.io.IOException;

/**
 * 用于处理完整异常消息及异常名显示的任务
 *
 */
class ExceptionMessageTask implements Runnable {
    final SocketRequestTask owner;
    final IOException error;

    ExceptionMessageTask(SocketRequestTask requestTask, IOException exception) {
        this.owner = requestTask;
        this.error = exception;
    }

    @Override
    public void run() {
        owner.callback.onError(error.getClass().getName() + ": " + error.getMessage(), 0);
    }
}

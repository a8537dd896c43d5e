/*
 * Runnable that passes only an IOException's message, without its class name, to the owning
 * request's onError callback with code 0.
 */
package com.obvarix.app.lingxinled.net;

import java.io.IOException;

/**
 * 用于处理IOException异常显示异常信息的任务
 *
 */
class IoErrorMessageTask implements Runnable {
    final SocketRequestTask owner;
    final IOException error;

    IoErrorMessageTask(SocketRequestTask requestTask, IOException exception) {
        this.owner = requestTask;
        this.error = exception;
    }

    @Override
    public void run() {
        owner.callback.onError(error.getMessage(), 0);
    }
}

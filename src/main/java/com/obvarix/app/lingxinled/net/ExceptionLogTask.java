/*
 * Runnable that logs an exception's stack trace through DebugLog first and then hands only its
 * message to the owning request's onError callback with code 0.
 */
package com.obvarix.app.lingxinled.net;

import com.app.obvarix.tianwanframe.util.DebugLog;

/**
 * 显示exception 异常的task
 *
 */
class ExceptionLogTask implements Runnable {
    final SocketRequestTask owner;
    final Exception error;

    ExceptionLogTask(SocketRequestTask requestTask, Exception exception) {
        this.owner = requestTask;
        this.error = exception;
    }

    @Override
    public void run() {
        DebugLog.logErrorTrace(error);
        owner.callback.onError(error.getMessage(), 0);
    }
}

/*
 * Runnable that writes one debug line naming the host and port held by the request task's own
 * owner, once socket data has been sent.
 */
package com.obvarix.app.lingxinled.net;

import com.app.obvarix.tianwanframe.util.DebugLog;

/**
 * socket发送完数据之后的日志任务
 *
 */
class SocketSentLogTask implements Runnable {
    final SocketRequestTask owner;

    SocketSentLogTask(SocketRequestTask requestTask) {
        this.owner = requestTask;
    }

    @Override
    public void run() {
        DebugLog.logDebug("socket data sent to " + owner.owner.host + ":" + owner.owner.port);
    }
}

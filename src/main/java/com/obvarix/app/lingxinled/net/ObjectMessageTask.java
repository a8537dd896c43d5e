package com.obvarix.app.lingxinled.net;

/**
 *
 * 用于处理带有 ack 的消息的任务
 *
 */
class ObjectMessageTask implements Runnable {
    final SocketRequestTask owner;
    final Object message;

    ObjectMessageTask(SocketRequestTask requestTask, Object message) {
        this.owner = requestTask;
        this.message = message;
    }

    @Override
    public void run() {
        // Passes the decoded message to the callback unchanged. There is no null check, so a null
        // message reaches onSuccess as null.
        owner.callback.onSuccess(message);
    }
}

/*
 * Runnable that calls the callback's onSuccess on the thread that runs it.
 */
package com.obvarix.app.lingxinled.codec;

final class FinishNotifier implements Runnable {
    final TaskCallback callback;
    FinishNotifier(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess();
    }
}

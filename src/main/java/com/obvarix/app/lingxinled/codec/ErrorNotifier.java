/*
 * Runnable that hands a stored exception to the callback's onError when the handler runs it.
 */
package com.obvarix.app.lingxinled.codec;

final class ErrorNotifier implements Runnable {
    final TaskCallback callback;
    final Exception e;
    ErrorNotifier(TaskCallback callback, Exception e) {
        this.callback = callback;
        this.e = e;
    }

    @Override
    public void run() {
        callback.onError(e);
    }
}

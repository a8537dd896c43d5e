/*
 * Runnable that calls the callback's onStart when run and does nothing for a null callback.
 */
package com.obvarix.app.lingxinled.codec;

final class StartNotifier implements Runnable {
    final TaskCallback callback;
    StartNotifier(TaskCallback callback) {
        this.callback = callback;
    }

    public void run() {
        if (callback != null) {
             callback.onStart();
        }
    }
}

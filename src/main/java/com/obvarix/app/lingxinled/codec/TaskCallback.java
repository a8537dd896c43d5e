/*
 * Progress listener for the background tasks: start, error with its cause, and success.
 */
package com.obvarix.app.lingxinled.codec;

public interface TaskCallback {
    void onStart();
    void onError (Exception e);
    void onSuccess();
}

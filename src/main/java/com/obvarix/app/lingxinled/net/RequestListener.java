/*
 * Callbacks for one request: start, a parsed acknowledgement, or an error with its code.
 */
package com.obvarix.app.lingxinled.net;

public interface RequestListener<T> {
    void onStart();

    void onSuccess(T ack);

    void onError(String error, int retCode);
}

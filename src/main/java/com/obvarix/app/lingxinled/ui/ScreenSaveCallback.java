/*
 * Receives progress of the save started by ScreenListFragment.saveScreens. Start and success are
 * only logged and errors are ignored, so the user sees no result.
 */
package com.obvarix.app.lingxinled.ui;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.codec.TaskCallback;

class ScreenSaveCallback implements TaskCallback {
    final ScreenListFragment fragment;

    ScreenSaveCallback(ScreenListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        DebugLog.logDebug("save start");
    }

    @Override
    public void onSuccess() {
        DebugLog.logDebug("save finish");
    }

    @Override
    public void onError(Exception e) {

    }
}

/*
 * Task callback for the startup config load that only logs: a debug line when loading starts and
 * when it finishes, and the full stack trace for each reported error.
 */
package com.obvarix.app.lingxinled.app;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.codec.TaskCallback;

class AppInitCallback implements TaskCallback {
    public AppInitCallback(Application application) {
        this.application=application;
     }

    final Application application;
    @Override
        public void onStart() {
            DebugLog.logDebug( "init start");
        }

        @Override
        public void onError(Exception e) {
            DebugLog.logErrorTrace(e);

             }

        @Override
        public void onSuccess() {
            DebugLog.logDebug( "init finish");
        }
    }

/*
 * A background thread writes DisplayManager's current network settings as JSON to the app-private
 * file defaut_net_cfg.json, logging the JSON first. Start, finish or an IOException is reported
 * through the optional callback, and the thread follows the same pattern as ScreenConfigSaver.
 */
package com.obvarix.app.lingxinled.codec;

import android.content.Context;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.app.obvarix.tianwanframe.util.FileUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obvarix.app.lingxinled.bean.enums.utils.EnumAdapterFactory;

import java.io.IOException;

final class NetConfigSaver extends Thread {
    final TaskCallback callback;
    final Context context;

    NetConfigSaver(TaskCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        if (callback != null) {
            DisplayManager.notifyStart(callback);
        }
        // Built with the same enum adapter and date format as the export and import threads.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new EnumAdapterFactory())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        try {
            DebugLog.logDebug("save net Config: " + gson.toJson(DisplayManager.netConfig));
            // MODE_PRIVATE replaces the contents of any existing file, so only the latest network
            // settings are kept.
            FileUtil.writeJson(gson,
                    context.openFileOutput("defaut_net_cfg.json",
                            Context.MODE_PRIVATE), DisplayManager.netConfig);
            if (callback != null) {
                DisplayManager.notifyFinish(callback);
            }
        } catch (IOException e) {
            // On an IOException, notifyFinish is never sent, and only the error reaches the
            // callback.
            if (callback != null) {
                DisplayManager.notifyError(callback, e);
            }
        }
    }
}

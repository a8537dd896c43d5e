/*
 * Saves the current display model as JSON on a background thread, into the app-private file that
 * restoreDisplayConfig reads. It uses the same Gson setup, with the enum adapter factory and date
 * format, so the file parses back. A null listener is allowed and skips every notification;
 * otherwise start is posted, then either finish or error.
 */
package com.obvarix.app.lingxinled.codec;

import android.content.Context;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.app.obvarix.tianwanframe.util.FileUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obvarix.app.lingxinled.bean.enums.utils.EnumAdapterFactory;

import java.io.IOException;

final class ConfigSaveThread extends Thread {
    final TaskCallback listener;
    final Context context;
    ConfigSaveThread(TaskCallback listener, Context context) {
        this.listener=listener;
        this.context=context;
    }

    public void run() {
        if(listener!=null) {
            DisplayManager.notifyStart(listener);
        }

        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new EnumAdapterFactory()).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            try {
                DebugLog.logDebug("save display: "+gson.toJson(DisplayManager.displayModel));
                // MODE_PRIVATE overwrites any earlier file; an IOException skips the finish notice
                // and posts an error instead.
                FileUtil.writeJson(gson,context.openFileOutput("defaut_display_cfg.json",context.MODE_PRIVATE),DisplayManager.displayModel);
                if(listener!=null){
                    DisplayManager.notifyFinish(listener);
                }

            } catch (IOException e) {
                if(listener!=null){
                    DisplayManager.notifyError(listener,e);
                }
            }

    }
}

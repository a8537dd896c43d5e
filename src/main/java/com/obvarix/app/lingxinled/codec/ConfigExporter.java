/*
 * A background thread writes the current display, network and screen settings, held in
 * DisplayManager's static fields, to a file at the given path. The file starts with a tip line
 * from the app's string resources, followed by the settings as JSON. ConfigImporter reads the file
 * back with an identically configured Gson. Start, finish or an IOException is reported through
 * the optional callback.
 */
package com.obvarix.app.lingxinled.codec;

import android.content.Context;

import com.app.obvarix.tianwanframe.util.FileUtil;
import com.google.gson.GsonBuilder;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.ExportModel;
import com.obvarix.app.lingxinled.bean.enums.utils.EnumAdapterFactory;

import java.io.File;
import java.io.IOException;

final class ConfigExporter extends Thread {
    /**
     * The callback is optional, and each notification below is skipped when it is null.
     */
    final TaskCallback callback;
    final String filePath;
    final Context context;

    ConfigExporter(TaskCallback callback, String filePath, Context context) {
        this.callback = callback;
        this.filePath = filePath;
        this.context = context;
    }

    @Override
    public void run() {
        if (callback != null) {
            DisplayManager.notifyStart(callback);
        }
        try {
            File file = new File(filePath);
            // Any earlier file is removed first, so the tip line and the JSON below begin a new
            // file.
            if (file.exists()) {
                file.delete();
            }
            FileUtil.appendLine(filePath, context.getResources().getString(R.string.tips_file_format));
            ExportModel model = new ExportModel();
            model.displayModel = DisplayManager.displayModel;
            model.netConfigBean = DisplayManager.netConfig;
            model.screenModel = DisplayManager.screenModel;
            FileUtil.writeJsonToFile(new GsonBuilder()
                            .registerTypeAdapterFactory(new EnumAdapterFactory())
                            .setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .create(),
                    filePath, model, true);
            if (callback != null) {
                DisplayManager.notifyFinish(callback);
            }
        } catch (IOException e) {
            if (callback != null) {
                DisplayManager.notifyError(callback, e);
            }
        }
    }
}

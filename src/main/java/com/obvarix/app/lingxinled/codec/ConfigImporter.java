/*
 * A background thread reads an exported settings file and makes it the current configuration. Its
 * three parts replace DisplayManager's static display, network and screen settings. Each part is
 * then saved through DisplayManager. Save failures reach this importer's callback through
 * ImportDisplaySaveCallback, ImportNetConfigSaveCallback and ImportScreenSaveCallback, which hold
 * the importer as their owner.
 */
package com.obvarix.app.lingxinled.codec;

import android.content.Context;

import com.app.obvarix.tianwanframe.util.FileUtil;
import com.google.gson.GsonBuilder;
import com.obvarix.app.lingxinled.bean.ExportModel;
import com.obvarix.app.lingxinled.bean.enums.utils.EnumAdapterFactory;

import java.io.IOException;

final class ConfigImporter extends Thread {

    final TaskCallback callback;
    final String filePath;
    final Context context;

    ConfigImporter(TaskCallback callback, String filePath, Context context) {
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
            // Reads the JSON from line index 1, past the tip line that ConfigExporter writes
            // first. The Gson setup must match the exporter's.
            ExportModel model = FileUtil.readJsonAtLine(new GsonBuilder()
                    .registerTypeAdapterFactory(new EnumAdapterFactory())
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create(), filePath, ExportModel.class, 1);
            // NetConfigSaver and ScreenConfigSaver serialise DisplayManager's fields directly, so
            // these fields are set before the saves are requested.
            DisplayManager.displayModel = model.displayModel;
            DisplayManager.netConfig = model.netConfigBean;
            DisplayManager.screenModel = model.screenModel;
            DisplayManager.saveDisplayConfig(context, new ImportDisplaySaveCallback(this));
            DisplayManager.saveNetConfig(context, new ImportNetConfigSaveCallback(this));
            DisplayManager.saveScreenConfig(context, new ImportScreenSaveCallback(this));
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

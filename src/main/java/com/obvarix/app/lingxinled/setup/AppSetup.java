/*
 * Startup setup that installs CrashHandler with the given context, before other initialization
 * runs.
 */
package com.obvarix.app.lingxinled.setup;

import android.content.Context;

import com.app.obvarix.tianwanframe.util.CrashHandler;

/**
 * 应用启动时最先执行的初始化
 */
public class AppSetup {

    /**
     * 安装崩溃处理器
     */
    public static void init(Context context) {
        CrashHandler.install(context);
    }
}

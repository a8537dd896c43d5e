/*
 * Shows the crash toast on a new thread, since Toast needs a Looper: prepare must come before the
 * toast, and loop must follow for it to be displayed.
 */
package com.app.obvarix.tianwanframe.util;

import android.os.Looper;
import android.widget.Toast;

/**
 * 崩溃时提示用户: 在自己的Looper上显示toast. Looper.loop()不会返回, 线程随进程退出而结束
 */
class CrashReportThread extends Thread {
    final CrashHandler handler;

    CrashReportThread(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(handler.context, "很抱歉, 程序出现异常, 即将退出", Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}

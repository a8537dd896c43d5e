/*
 * Replaces the default uncaught-exception handler. On a crash it starts a CrashReportThread, logs
 * the throwable and optionally writes a daily crash file, then sends the user to the home screen
 * and ends the process. install must run first, since it sets the context and date format that
 * every other step uses.
 */
package com.app.obvarix.tianwanframe.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.app.obvarix.tianwanframe.ui.AppManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance = null;

    /**
     * Off by default; when set, each crash is also written to a log file under external storage.
     */
    public static boolean writeLogFile = false;
    /**
     * 程序的Context对象
     */
    Context context;

    private DateFormat dateFormat;

    /**
     * 创建并注册为默认的未捕获异常处理器. 崩溃日志每天一个文件
     */
    public static void install(Context context) {
        instance = new CrashHandler();
        instance.context = context;
        instance.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Registered only after the fields are set, so a crash right after this call finds them
        // ready. The previous default handler is replaced, not called.
        Thread.setDefaultUncaughtExceptionHandler(instance);
    }

    private void writeDeviceInfo(PrintWriter writer) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // A NameNotFoundException here aborts the rest of the report, and saveCrashLog swallows
        // it.
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                PackageManager.GET_ACTIVITIES);
        writer.print("App Version: ");
        writer.print(pi.versionName);
        writer.print('_');
        writer.println(pi.versionCode);
        writer.println();

        // Android version
        writer.print("OS Version: ");
        writer.print(Build.VERSION.RELEASE);
        writer.print("_");
        writer.println(Build.VERSION.SDK_INT);
        writer.println();

        // Vendor
        writer.print("Vendor: ");
        writer.println(Build.MANUFACTURER);
        writer.println();

        // Model
        writer.print("Model: ");
        writer.println(Build.MODEL);
        writer.println();

        // Cpu Arch
        writer.print("CPU ABI: ");
        writer.println(Build.CPU_ABI);
        writer.println();
    }

    private void handleException(Throwable ex) {
        new CrashReportThread(this).start();
        Log.e("CrashHandler", ex.getMessage(), ex);

        //保存到本地
        if (writeLogFile)
            saveCrashLog(ex);
    }

    private void saveCrashLog(Throwable ex) {
        // One file per day, named crash- plus the yyyy-MM-dd date plus .log, in a folder named
        // after the package.
        String fileName = "crash-" + dateFormat.format(new Date()) + ".log";
        File file = FileUtil.createFile(context.getPackageName(), fileName);
        boolean append = false;
        // Appends only when the file was last written more than 5000 ms ago. A file touched within
        // the last five seconds, including one just created, is overwritten.
        if (System.currentTimeMillis() - file.lastModified() > 5000L) {
            append = true;
        } else {
            append = false;
        }
        try {
            PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(
                    file, append)));

            String date = TimeFormatter.format("yyyy-MM-dd-HH-mm-ss");
            printWriter.println(date);
            writeDeviceInfo(printWriter);
            printWriter.println();

            ex.printStackTrace(printWriter);
            printWriter.println();

            printWriter.close();
        } catch (Exception e) {
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        handleException(ex);
        try {
            // The report thread started in handleException keeps running during this three-second
            // wait before the process exits.
            Thread.sleep(3000);
        } catch (InterruptedException e1) {
        }

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK is needed to start an activity from a context that may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // 退出程序
        AppManager.getInstance().exitApp();
        System.exit(0);
    }
}

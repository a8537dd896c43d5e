package com.app.obvarix.tianwanframe.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Simple printing tool - provides a method to specify logging level. Can
 * optionally write logs to file.
 * 日志打印类
 */
public class DebugLog {

    /**
     * set to true to log to a file
     */
    private static boolean logToFile = false;

    /**
     * log level threshold, lower values log more
     */
    public static int logLevel = 4;

    static String logPrefix = "";

    private static final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());

    final static SimpleDateFormat timestampFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault());

    static boolean consoleEnabled = true;
    static String logDirectory = "";
    static int fileIndex = 0;
    /**
     * 6 * 1024 * 1024 = 6291456 bytes.
     */
    static int maxFileSize = 6 * 1024 * 1024; // 6mb default max file size

    private static Pattern pathPattern = Pattern.compile("/([a-zA-Z0-9._]+/)+");

    /**
     * Logs the message at log level info with the specified caller TAG.
     *
     * @param msg
     */
    public final static synchronized void logInfo(String msg) {
        // Thresholds are: info needs a level of 3 or less, debug 4 or less, error 5 or less. With
        // the default 4, debug and error are logged but info is not.
        if (logLevel <= 3) {
            Log.i(getCallerTag(msg), msg);

            if (logToFile) {
                // Called at the same depth as the Log call above, so both tags name the same
                // caller.
                LogFileWriter.write("I/" + getCallerTag(msg) + ": " + msg); // Logging
            }
        }
    }

    /**
     * Logs the throwable at log level error, tagged with the class that threw it.
     *
     * @param e
     */
    public final static synchronized void logErrorTrace(Throwable e) {
        if (logLevel <= 5) {
            Log.e(getClassTag(e), formatStackTrace(e));
            if (logToFile) {
                // The file gets only e.toString(), not the formatted stack frames.
                LogFileWriter.write("E/" + e); // Logging
            }
        }
    }

    /**
     * Logs the message at log level error with the specified caller TAG.
     *
     * @param msg
     */
    public final static synchronized void logError(String msg) {
        if (logLevel <= 5) {
            Log.e(getCallerTag(msg), msg);
            if (logToFile) {
                LogFileWriter.write("E/" + getCallerTag(msg) + ": " + msg);
            }
        }
    }

    /**
     * Logs the throwable at log level debug, tagged with the class that threw it.
     *
     * @param e
     */
    public final static synchronized void logDebugTrace(Throwable e) {
        if (logLevel <= 4) {
            Log.d(getClassTag(e), formatStackTrace(e));
            if (logToFile) {
                LogFileWriter.write("D/" + e); // Logging
            }
        }
    }

    private static String getClassTag(Throwable e) {
        String tag = "[null]";
        if (e != null) {
            if (e.getStackTrace().length > 0) {
                String callerName = e.getStackTrace()[0].getClassName();
                // Tags with the simple class name of the top frame, so "com.a.Foo" gives "[Foo]".
                // A null e gives "[null]" and an empty trace gives "[exception]".
                tag = "[" + callerName.substring(callerName.lastIndexOf(".") + 1) + "]";
            } else {
                tag = "[exception]";
            }
        }
        return tag;
    }

    /**
     * Logs the message at log level debug with the specified caller TAG.
     *
     * @param msg
     */
    public final static synchronized void logDebug(String msg) {
        if (logLevel <= 4) {
            Log.d(getCallerTag(msg), msg);

            if (logToFile) {
                LogFileWriter.write("D/" + getCallerTag(msg) + ": " + msg); // Logging
            }
        }
    }

    /**
     * 提供优化性能的Throwable stacktrace格式化
     *
     * @param e
     * @return
     */
    private static String formatStackTrace(Throwable e) {
        StringBuilder builder = new StringBuilder();
        StackTraceElement[] traceElements = e.getStackTrace();

        builder.append("\n");
        builder.append(e.toString());
        builder.append("\n");

        int i = 0;
        for (StackTraceElement ste : traceElements) {
            builder.append(ste.getClassName());
            builder.append(".");
            builder.append(ste.getMethodName());
            builder.append("[");
            builder.append(ste.getLineNumber() + "");
            builder.append("]");
            builder.append("\n");
            i++;
            // Only the top two frames are kept. A 40-frame trace logs the header line plus two
            // frame lines.
            if (i >= 2) {
                break;
            }
        }
        // When a cause exists, the text after "Caused by: " is the cause's class and message.
        if (e.getCause() != null) {
            builder.append("Caused by: ");
            builder.append(e.getCause());
        }
        return builder.toString();
    }

    static String getCallerTag(String msg) {
        String tag = "[null]";
        if (msg != null && Thread.currentThread().getStackTrace().length > 0) {
            // The caller is two frames below getCallerTag: getCallerTag is called directly from a
            // log method, which is called by the code being tagged. Adding a wrapper layer shifts
            // the tag to another frame. (How many VM frames sit above getCallerTag differs
            // between runtimes, so its own frame is looked up.)
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            int i = 0;
            while (!trace[i].getMethodName().equals("getCallerTag")) {
                i++;
            }
            String callerName = trace[i + 2].getClassName() + ":" + trace[i + 2].getMethodName();
            // Keeps the text after the last ".", so "com.a.Foo:bar" gives "[Foo:bar]".
            tag = "[" + callerName.substring(callerName.lastIndexOf(".") + 1) + "]";
        }
        return tag;
    }

    static String getTimeStamp() {
        return fileNameFormat.format(new Date());
    }

}

/*
 * Appends DebugLog lines to a single log file per process, each line prefixed with a timestamp.
 */
package com.app.obvarix.tianwanframe.util;

import java.io.File;
import java.util.Date;

/**
 * DebugLog的文件输出: 每行加时间戳, 追加到外部存储的logDirectory目录下的日志文件.
 * 文件名在第一次写入时按DebugLog.getTimeStamp()生成, 所以一次运行只写一个文件.
 */
public class LogFileWriter {

    private static String fileName;

    /**
     * 追加一行日志. 写入失败时不做处理, 以免日志再次写文件
     */
    public static void write(String msg) {
        if (fileName == null) {
            fileName = DebugLog.logPrefix + DebugLog.getTimeStamp() + ".log";
        }
        try {
            // The path is the directory FileUtil resolves for DebugLog.logDirectory plus the
            // cached name. Any exception is swallowed, so a failed write loses only that line.
            FileUtil.appendLine(FileUtil.getDirPath(DebugLog.logDirectory) + File.separator + fileName,
                    DebugLog.timestampFormat.format(new Date()) + " " + msg);
        } catch (Exception e) {
        }
    }
}

/*
 * Formats and parses dates with a new SimpleDateFormat in the default locale on each call, so no
 * formatter instance is shared.
 */
package com.app.obvarix.tianwanframe.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析
 */
public class DateUtil {

    /**
     * 按pattern格式化日期
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 按pattern解析为毫秒数. 解析失败时返回当前时间, 与ProgramSchedule的默认日期一致
     */
    public static long parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            // For example, parseDate("abc", "yyyy-MM-dd") logs the trace and returns the current
            // time.
            DebugLog.logErrorTrace(e);
            return System.currentTimeMillis();
        }
    }
}

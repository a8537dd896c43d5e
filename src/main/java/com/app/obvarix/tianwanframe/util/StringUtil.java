/*
 * A null-safe emptiness check; " " has length 1 and so is not empty.
 */
package com.app.obvarix.tianwanframe.util;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * null或长度为0时返回true; 只含空格的字符串不算空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}

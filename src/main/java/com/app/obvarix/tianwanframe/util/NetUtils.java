/*
 * Checks whether a string is a dotted IPv4 address.
 */
package com.app.obvarix.tianwanframe.util;

/**
 * 网络相关工具类
 */
public class NetUtils {

    /**
     * 是否为点分十进制的IPv4地址: 4段, 每段1到3位数字, 取值0-255
     */
    public static boolean isValidIp(String ip) {
        if (ip == null) {
            return false;
        }
        // A limit of -1 keeps trailing empty parts, so "1.2.3.4." splits into 5 parts and fails.
        // With the default limit it would split into 4 parts and pass.
        String[] parts = ip.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            // The regex rejects signs and empty parts before parseInt runs, so parseInt cannot
            // throw; "256" passes the regex but fails the range check.
            if (!part.matches("[0-9]{1,3}") || Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }
}

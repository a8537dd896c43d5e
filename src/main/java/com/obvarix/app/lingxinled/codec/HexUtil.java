/*
 * Converts byte arrays to uppercase hexadecimal text.
 */
package com.obvarix.app.lingxinled.codec;

/**
 * byte数组转十六进制字符串
 */
public class HexUtil {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * 每个byte两位大写十六进制, 无分隔符, 如{0x01, (byte) 0xAB}得到"01AB". null或空数组得到""
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask removes sign extension: (byte) 0xAB is -85, -85 >> 4 is -6, and -6 & 0x0f
            // is 10, which gives 'A'.
            sb.append(HEX_DIGITS[(b >> 4) & 0x0f]);
            sb.append(HEX_DIGITS[b & 0x0f]);
        }
        return sb.toString();
    }
}

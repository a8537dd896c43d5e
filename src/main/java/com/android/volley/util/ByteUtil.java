/*
 * Converts byte arrays to lowercase two-digit hex strings and back; both directions return null
 * for null or empty input.
 */
package com.android.volley.util;

/**
 * 由于Java的byte类型为有符号数，在进行hex转换时会生成负数，
 * 该工具类用于对char和十六进制byte字符串进行转换
 *
 */
public class ByteUtil {
	/**
	 * byte数组转十六进制字符串
	 * @param bytes
	 * @return
	 */
	public static String bytesToHexString(byte[] bytes) {
		String result = null;
		StringBuilder buffer = new StringBuilder("");
		if (bytes != null && bytes.length > 0) {
			for (int i = 0; i < bytes.length; i++) {
				// Masking with 0xFF reads the byte as 0 to 255, so -1 becomes "ff" and 10 becomes
				// "a", which is padded to "0a".
				String singleHex = Integer.toHexString(bytes[i] & 0xFF);
				if (singleHex.length() < 2) {
					buffer.append(0);
				}
				buffer.append(singleHex);
			}
			result = buffer.toString();
		}
		return result;
	}

	private static byte charToByte(char c) {
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	/**
	 * 十六进制字符串转byte数组
	 * @param hexString
	 * @return
	 */
	public static byte[] hexStringToBytes(String hexString) {
		byte[] result = null;
		if (hexString != null && !hexString.equals("")) {
			String upperHexString = hexString.toUpperCase();
			// The input is uppercased so charToByte finds letters in its table, and an odd
			// trailing character is ignored; "0aff" yields {0x0A, (byte) 0xFF}.
			int length = upperHexString.length() / 2;
			char[] hexChars = upperHexString.toCharArray();
			result = new byte[length];
			for (int i = 0; i < length; i++) {
				int pos = i * 2;
				result[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
			}
		}
		return result;
	}
}

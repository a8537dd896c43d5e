/*
 * Static helpers that pack ints, bools, strings, dotted IPv4 text and dates into byte arrays and
 * back; every multi-byte integer is little-endian, lowest byte first, and bytes are read back as
 * unsigned 0-255 values.
 */
package com.obvarix.app.lingxinled.codec;

import java.util.Calendar;
import java.util.Date;

/**
 * 提供byte和int的转换等方法，一个byte在java中是符号型数据的
 *
 */
public class ByteUtils {
    /**
     * 将int转成byte
     * 
     * @param value
     * @return
     */
    public static byte intToByte(int value) {
        // Keeps only the low 8 bits, so 300 becomes 44 and values from 128 to 255 come out
        // negative.
        return (byte) (value & 0xff);
    }
	
	/**
	 * 将多个bool值转为1个byte中的bits，低位为bool[0]，从0开始
	 * @param bools
	 * @return
	 */
	public static  byte packBits(boolean[] bools){
		byte b = 0x00;
	    for (int i = 0; i < bools.length;i++) {
	        // Bit i is set for bools[i], e.g. {true,false,true} gives 0b101 = 5; entries past
	        // index 7 are dropped when the int is narrowed back to a byte.
	        b |= (bools[i]?1:0) << i;
	    }
	    return b;
	}

    /** 将一个byte转换成0-255之间的int */
    public static int byteToUnsignedInt(byte b) {
        // Adds 256 to a negative byte, e.g. -1 gives 255.
        return b<0?256+b:b;
    }
    
    /**
     * 将字节转换成int
     * @param bytes
     * @return
     */
    public static int bytesToInt(byte[] bytes){
    	int i =0;
    	for(int j=bytes.length-1;j>=0;j--){
    		// Byte j lands at bit 8*j, so {0x34,0x12} gives 0x1234.
    		i += byteToUnsignedInt(bytes[j])<<(j*8);
    	}
    	return i;
    }
    
    /**
     * 将某个位置的byte转成int
     * @param bytes 字节数组
     * @param position 字节在数组中的位置
     * @param dimension 一共有几个字节
     * @return
     */
    public static int bytesToIntAt(byte[] bytes,int position,int dimension){
    	int i =byteToUnsignedInt(bytes[position]);
        for (int j = position+1; j < position+dimension; ++j) {
            // Reads dimension bytes from position as a little-endian value; the first byte is
            // always read, so dimension 0 still returns bytes[position].
            i += byteToUnsignedInt(bytes[j]) << (8 * (j - position));
        }
        return i;
    }
    
    /**
     * 将int转换成长度为dimension的byte数组
     * @param i 被转换的整形数字
     * @param dimension 数组长度
     * @return
     */
    public static byte[] intToBytes(int i,int dimension){
    	byte[] bytes = new byte[dimension];
    	for(int j=0;j<dimension;++j) {
            // Byte j takes bits 8*j to 8*j+7, e.g. 0x1234 with dimension 2 gives {0x34,0x12};
            // higher bits are cut off.
            bytes[j] = (byte) ((i >> (j * 8)) & 0xff); 
        }
        return bytes;
    }

    /**
     * 将ip的string转换成数组
     * @param ip 带分隔符的ipv4地址
     * @return 长度为4的数组
     */
	public static byte[] ipToBytes(String ip){
    	String[] num = ip.split("\\.");
		byte[] bytes = new byte[num.length];
    	for(int j =0;j<num.length;j++){
    		// The result length equals the number of dot-separated parts; a non-numeric part
    		// throws NumberFormatException.
    		bytes[j] = intToByte(Integer.parseInt(num[j]));
    	}
    	return bytes;
    }
	
	/**
	 * 将字符串转为byte数组
	 * @param s 字符串
	 * @param dimension 数组长度
	 * @return
	 */
	public static byte[] stringToBytes(String s,int dimension){
		byte[] bytes = new byte[dimension];
		for(int i =0;i<s.length();++i){
			// Each char keeps its low 8 bits and unused slots stay 0; a string longer than
			// dimension throws ArrayIndexOutOfBoundsException.
			bytes[i] = (byte) s.charAt(i);
		}
		return bytes;
	}
	
	/**
	 * 将时间转换成byte数组
	 * @param d 时间对象
	 * @return 长度为7的数组
	 */
	public static byte[] dateToBytes(Date d){
		byte[] bytes = new byte[7];
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		byte[] year =ByteUtils.intToBytes(cal.get(Calendar.YEAR), 2);
		bytes[0] = year[0];
		bytes[1] = year[1];
		// Calendar months run from 0, so one is added to store 1-12.
		bytes[2] = intToByte(cal.get(Calendar.MONTH)+1);
		bytes[3] = intToByte(cal.get(Calendar.DATE));
		bytes[4] = intToByte(cal.get(Calendar.HOUR_OF_DAY));
		bytes[5] = intToByte(cal.get(Calendar.MINUTE));
		bytes[6] = intToByte(cal.get(Calendar.SECOND));
		return bytes;
	}
	
	/**
	 * 将字节数组转为ipv4的string
	 * @param bytes
	 * @return string ip
	 */
	public static String bytesToIp(byte[] bytes){
		StringBuilder builder = new StringBuilder();
		for(int i=0;i<bytes.length;i++){
			// Dots go only between values, so an empty array gives an empty string.
			if(i!=bytes.length-1)
				builder.append(byteToUnsignedInt(bytes[i])).append(".");
			else
				builder.append(byteToUnsignedInt(bytes[i]));
		}
		return builder.toString();
	}
}

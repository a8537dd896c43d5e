/*
 * Area kinds, each pairing a one-byte code from getValue with a display name from getName; the
 * codes do not follow declaration order, so ordinal() is not the code.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum AreaType {
	FILE((byte)1,"字幕"),
	DIGITCLOCK((byte)5,"数字时钟"),
	TIME((byte)7,"计时区域"),
	ANALOGCLOCK((byte)10,"模拟时钟"),
	BORDER((byte)15,"边框"),
	INTERNALCODE((byte)14,"内码区域"),
	TEMPERATURE((byte)12,"温度噪音区域");

	private String name;
	private AreaType(int value,CharSequence name){
		mValue = (byte)(value & 0xFF);
		this.name = name.toString();
	}
	public String getName() {
		return name;
	}
	public byte getValue() {
		return mValue;
	}
	private byte mValue;
}

/*
 * Numbers the test patterns; each value is stored as one byte, which 0 to 7 fit.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum TestType {
	EXIT(0),
	VIRGULE(1),
	BACKSLASH(2),
	GRID(3),
	CROSS(4),
	YELLOW(5),
	RED(6),
	GREEN(7);
	
	private byte value;

	private TestType(int value) {
		this.value = (byte) (value&0xFF);
	}

	public byte getValue() {
		return value;
	}
}

/*
 * Border styles with codes 0 to 3 that match the ordinal; value is public and is also returned by
 * getValue.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum BorderStyle {

	FIXED((byte) (0 & 0xff)), CLOCKWISE((byte) (1 & 0xff)), COUNTCLOCKWISE(
			(byte) (2 & 0xff)), BLINK((byte) (3 & 0xff));

	private BorderStyle(byte value) {
		this.value = value;
	}
	public byte getValue(){
		return this.value;
	}
	public byte value;
}

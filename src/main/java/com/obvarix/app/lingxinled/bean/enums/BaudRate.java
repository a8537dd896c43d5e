/*
 * Each setting maps to a one-byte code from 0 to 5 that equals the constant's ordinal.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum BaudRate {
	R96((byte)(0 & 0xff)),
	R1152((byte) (1 & 0xff)),
	R576((byte)(2 & 0xff)),
	R192((byte)(3 & 0xff)),
	R288((byte)(4 & 0xff)),
	R384((byte)(5 & 0xff));
			
			
	private BaudRate(byte value) {
		mValue = value;
	}

	public byte getValue() {
		return mValue;
	}

	private byte mValue;
			
}

/*
 * Protocol options with one-byte codes 0 to 6, each equal to the constant's ordinal and returned
 * by getValue.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum COMTransfetProtocol {
	P8N1((byte)(0 & 0xff)),
	P8E1((byte) (1 & 0xff)),
	P8O1((byte)(2 & 0xff)),
	P8N2((byte)(3 & 0xff)),
	P7E1((byte)(4 & 0xff)),
	P701((byte)(5 & 0xff)),
	P7N2((byte)(6 & 0xff));
			
			
	private COMTransfetProtocol(byte value) {
		mValue = value;
	}

	public byte getValue() {
		return mValue;
	}

	private byte mValue;
}

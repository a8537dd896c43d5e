/*
 * Language codes are CHINESE 0 and ENGLISH 1; ScreenConfigReqModel writes this code into byte 0 of
 * the language field.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum LanguageType {
	CHINESE((byte)(0 & 0xff)),
	ENGLISH((byte) (1 & 0xff));
	
			
	private LanguageType(byte value) {
		mValue = value;
	}

	public byte getValue() {
		return mValue;
	}

	private byte mValue;
}

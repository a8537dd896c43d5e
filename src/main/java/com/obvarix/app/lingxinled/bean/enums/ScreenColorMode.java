/*
 * Colour modes with one-byte codes 0 to 3 equal to each ordinal. isColorFit rejects a null border
 * and accepts a border that is single-colour or a mode other than SINGLE.
 */
package com.obvarix.app.lingxinled.bean.enums;

import com.obvarix.app.lingxinled.bean.zone.BorderModel;

public enum ScreenColorMode {
	CUSTOM((byte)(0 & 0xff)),
	SINGLE((byte) (1 & 0xff)),
	DOUBLE((byte)(2 & 0xff)),
	TRIBLE((byte)(3 & 0xff));
			
			
	private ScreenColorMode(byte value) {
		mValue = value;
	}

	public byte getValue() {
		return mValue;
	}
	public boolean isColorFit(BorderModel zoneBorder){
		if(zoneBorder == null)
			return false;
		return zoneBorder.isSingleColor() || this != SINGLE;
	}

	private byte mValue;
}

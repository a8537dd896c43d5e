/*
 * DA polarity codes are POSITIVE 1, NEGATIVE 0 and CUSTOM 2. setValue changes the constant itself,
 * so every holder of that constant sees the new code.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum DAPolar {
	POSITIVE((byte)(0x01&0xff)),
	NEGATIVE((byte)(0x00&0xff)),
	CUSTOM((byte)(0x02&0xff));
	
	private byte value;
	private DAPolar(int _val){
		value = (byte)(_val&0xff);
	}
	public byte getValue(){
		return value;
	}
	public void setValue(byte value){
		this.value = value;
	}
}

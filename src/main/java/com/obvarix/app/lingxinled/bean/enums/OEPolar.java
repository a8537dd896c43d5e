/*
 * OE polarity codes are POSITIVE 1, NEGATIVE 0 and CUSTOM 2. setValue changes the constant itself
 * for every holder.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum OEPolar {
	POSITIVE((byte)(0x01&0xff)),
	NEGATIVE((byte)(0x00&0xff)),
	CUSTOM((byte)(0x02&0xff));
	
	private OEPolar(int _val){
		this.value = (byte)(_val&0xff);
	}
	private byte value;
	public byte getValue(){
		return value;
	}
	public void setValue(byte value){
		this.value = value;
	}
}

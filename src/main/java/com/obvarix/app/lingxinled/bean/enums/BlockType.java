/*
 * Gives each block kind a one-byte code; PIC's 0xff becomes -1 when read as a signed Java byte.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum BlockType {
	YEAR_FULL((byte)20),
	YEAR_SHORT((byte)19),
	MONTH((byte)10),
	DAY((byte)6),
	HOUR_24((byte)7),
	HOUR_12((byte)8),
	MINUTE((byte)11),
	SECOND((byte)13),
	WEEK((byte)127),
	AM_PM((byte)9),
	PIC((byte)0xff),
	SEC_COLON((byte)21);
	
	
	private BlockType(int _val){
		this.value = (byte) (_val&0xff);
	}
	public byte getValue(){
		return this.value;
	}
	private byte value;
	

}

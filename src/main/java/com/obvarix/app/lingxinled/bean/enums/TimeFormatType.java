/*
 * Pairs each time-format field code, 0x01 to 0x0C in declaration order, with a BlockType, so
 * getBlockType turns a chosen format such as HOUR_12 into BlockType.HOUR_12.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum TimeFormatType {
	YEAR_FOUR(0x01,BlockType.YEAR_FULL),
	YEAR_TWO(0x02,BlockType.YEAR_SHORT),
	MONTH(0x03,BlockType.MONTH),
	DAY(0x04,BlockType.DAY),
	HOUR_24(0x05,BlockType.HOUR_24),
	HOUR_12(0x06,BlockType.HOUR_12),
	MINUTE(0x07,BlockType.MINUTE),
	SECOND(0x08,BlockType.SECOND),
	WEEK(0x09,BlockType.WEEK),
	AM_PM(0x0A,BlockType.AM_PM),
	PIC(0x0B,BlockType.PIC),
	SEC_COLON(0x0C,BlockType.SEC_COLON);
	private int value;
	private BlockType hexType;
	private TimeFormatType(int value,BlockType hexType){
		this.value = value;
		this.hexType = hexType;
	}
	
	public BlockType getBlockType(){
		return hexType;
	}
}

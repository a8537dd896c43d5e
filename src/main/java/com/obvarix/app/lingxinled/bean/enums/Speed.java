/*
 * Maps 32 speed levels to the byte values sent for them. getSpeedArray, getValueAt and
 * getIndexByValue all follow declaration order, so one index moves between label, value and back.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum Speed {

	SPEED_1(0X01,""),
	SPEED_2(0X02,"2"),
	SPEED_3(0X03,"3"),
	SPEED_4(0X04,"4"),
	SPEED_5(0X05,"5"),
	SPEED_6(0X06,"6"),
	SPEED_7(0X07,"7"),
	SPEED_8(0X08,"8"),
	SPEED_9(0X09,"9"),
	SPEED_10(0X0A,"10"),
	SPEED_11(0X0B,"11"),
	SPEED_12(0X0C,"12"),
	SPEED_13(0X0D,"13"),
	SPEED_14(0X0E,"14"),
	SPEED_15(0X0F,"15"),
	SPEED_16(0X10,"16"),
	SPEED_17(0X12,"17"),
	SPEED_18(0X14,"18"),
	SPEED_19(0X16,"19"),
	SPEED_20(0X18,"20"),
	SPEED_21(0X1C,"21"),
	SPEED_22(0X20,"22"),
	SPEED_23(0X24,"23"),
	SPEED_24(0X28,"24"),
	SPEED_25(0X2D,"25"),
	SPEED_26(0X32,"26"),
	SPEED_27(0X3C,"27"),
	SPEED_28(0X46,"28"),
	SPEED_29(0X5A,"29"),
	SPEED_30(0X78,"30"),
	SPEED_31(0XA0,"31"),
	SPEED_32(0XC8,"");
	
	private int value;
	private String name;

	Speed(int value, String name) {
		this.value = value;
		this.name = name.toString();
	}

	/**
	 * Linear search. A value that no constant carries, such as 0x11, falls back to index 0, the
	 * first level, while 0x12 gives index 16.
	 */
	public static int getIndexByValue(int value) {
		for (int i = 0; i < Speed.values().length; i++) {
			if (Speed.values()[i].value == value) {
				return i;
			}
		}
		return 0;
	}

	public static String[] getSpeedArray() {
		String[] names = new String[Speed.values().length];
		for (int i = 0; i < Speed.values().length; i++) {
			names[i] = Speed.values()[i].name;
		}
		return names;
	}

	/**
	 * An index outside 0 to 31 throws ArrayIndexOutOfBoundsException.
	 */
	public static int getValueAt(int index) {
		Speed speed = Speed.values()[index];
		return speed.value;
	}
}

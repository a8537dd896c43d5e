/*
 * Enumerates 19 time display styles, each with a type index equal to its ordinal, 0 to 18, and a
 * syntax string.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum TimeType {
	SIMPLIFY(0, ""),

	TRADITION(1, ""),

	COLONS_NUM(2, ""),

	SPACE_24(3, ""),

	SPACE_12(4, ""),

	SIMPLIFY_HOUR_MINUTE(5, ""),

	TRADITION_HOUR_MINUTE(6, ""),

	COLONS_HOUR_MINUTE(7, ""),

	CHINESE_MOON(8, ""),

	ENGLISH_MOON(9, ""),

	SINGLE_HOUR(10, ""),

	SINGLE_MINUTE(11, ""),

	SINGLE_SECOND(12, ""),

	CHINESE_MOON_FRONT_COLONS(13, ""),

	ENGLISH_MOON_FRONT_COLONS(14, ""),

	ENGLISH_MOON_LAST_COLONS(15, ""),

	ENGLISH_MOON_FRONT_SPACE(16, ""),

	ENGLISH_MOON_LAST_SPACE(17, ""),

	CHINESE_MOON_LAST_SPACE(18, "");

	private int typeIndex;
	private String synax;

	private TimeType(int value, String synax) {
		this.typeIndex = value;
		this.synax = synax;
	}

	public String getSynax() {
		return synax;
	}

	public int getTypeIndex() {
		return typeIndex;
	}

	/**
	 * Enum constants are single shared instances, so this setter and setTypeIndex change the value
	 * for every user of the constant for the rest of the run.
	 */
	public void setSynax(String synax) {
		this.synax = synax;
	}

	public void setTypeIndex(int value) {
		this.typeIndex = value;
	}

}

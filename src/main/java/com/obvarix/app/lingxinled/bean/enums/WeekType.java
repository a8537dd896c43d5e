/*
 * Enumerates three weekday display styles whose type index equals the ordinal, 0 to 2; because
 * enum constants are shared, the setters change them for every user.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum WeekType {
	CHINESE(0, ""),

	ENGLISH(1, ""),

	SHORT(2, "");

	private int typeIndex;
	private String synax;

	private WeekType(int value, String synax) {
		this.typeIndex = value;
		this.synax = synax;
	}

	public String getSynax() {
		return synax;
	}

	public int getTypeIndex() {
		return typeIndex;
	}

	public void setSynax(String synax) {
		this.synax = synax;
	}

	public void setTypeIndex(int value) {
		this.typeIndex = value;
	}

}

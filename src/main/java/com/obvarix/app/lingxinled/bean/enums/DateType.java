/*
 * Date formats, each with a type index from 0 to 13 and a String.format pattern whose %1$d, %2$d
 * and %3$d take positional numbers, so 1, 2, 3 through SLASH_NORMAL gives 1/2/3. Several constants
 * share one pattern, so the pattern alone does not tell them apart.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum DateType {
	ALL_YEAR_FOUR(0,"%1$d年%2$d月%3$d日"),
	ALL_YEAR_TWO(1,"%1$d年%2$d月%3$d日"),
	SLASH_NORMAL(2,"%1$d/%2$d/%3$d"),
	SLASH_REVERSE(3,"%1$d/%2$d/%3$d"),
	HYPHEN(4,"%1$d\u2013%2$d\u2013%3$d"),
	DOT_YEAR_TWO(5,"%1$d.%2$d.%3$d"),
	MONTH_DAY(6,"%1$d月%2$d日"),
	DOT_MONTH_FRONT(7,"%1$d.%2$d.%3$d"),
	DOT_DAY_FRONT(8,"%1$d.%2$d.%3$d"),
	COLONS_YEAR_FOUR(9,"%1$d:%2$d:%3$d"),
	COLONS_YEAR_TWO(10,"%1$d:%2$d:%3$d"),
	SINGLE_YEAR(11,"%1$d"),
	SINGLE_MONTH(12,"%1$d"),
	SINGLE_DAY(13,"%1$d"),
	;
	private DateType(int typeIndex ,String synax){
		this.typeIndex = typeIndex;
		this.synax = synax;
	}
	private String synax;
	private int typeIndex;

	public String getSynax() {
		return synax;
	}
	public int getTypeIndex() {
		return typeIndex;
	}
	/**
	 * Both setters change the enum constant itself, so a change is seen everywhere that constant
	 * is used.
	 */
	public void setSynax(String synax) {
		this.synax = synax;
	}
	public void setTypeIndex(int typeIndex) {
		this.typeIndex = typeIndex;
	}
	
}

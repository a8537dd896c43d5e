/*
 * Holds fixed source texts for time display, each split into equal units of unitLength characters,
 * so unit i spans i*unitLength to (i+1)*unitLength; TYPE_WEEK_EN unit 2 covers 18 to 27, "Tuesday
 * ".
 */
package com.obvarix.app.lingxinled.format;

/**
 * 文本类型枚举源文本类
 * 
 */
public enum DisplayTextType {

	/**
	 * Each digit's index equals its value, so unit 7 is "7".
	 */
	TYPE_NUM("0123456789", 1), 
	TYPE_YEAR("年", 1), 
	TYPE_MONTH("月", 1), 
	TYPE_DAY("日", 1), 
	TYPE_HOUR("时", 1), 
	TYPE_MIN("分", 1), 
	TYPE_SEC("秒", 1), 
	
	TYPE_TRADITIONAL_HOUR("時", 1), 
	
	TYPE_HYPHEN("-", 1), 
	TYPE_COLON(":", 1), 
	TYPE_SLASH("/", 1), 
	TYPE_SPACE(" ", 1), 
	TYPE_DOT(".", 1), 
	
	//以下三种均包含七个子串
	TYPE_WEEK_CN("星期日星期一星期二星期三星期四星期五星期六", 3), 
	/**
	 * 每个英文星期名补空格至9个字符
	 */
	TYPE_WEEK_EN("Sunday   Monday   Tuesday  Wednesday" + "Thursday Friday   Saturday ", 9), 
	TYPE_WEEK_EN_SHORT("SunMonTueWedThuFriSat", 3), 
	
	//以下两种均为两个字符长度
	TYPE_AM_PM_EN("AMPM", 2), 
	/**
	 * Four characters at width 2 give two units: morning, then afternoon.
	 */
	TYPE_AM_PM_CN("上午下午", 2);
	
	private String text;
	private int unitLength;	//子串的长度
	
	private DisplayTextType(String text, int unitLength) {
		this.text = text;
		this.unitLength = unitLength;
	}

	public String getText() {
		return text;
	}
	
	public int getUnitLength() {
		return unitLength;
	}
	

}

/*
 * Pairs a time format type with the DisplayTextType that supplies its text; both fields are
 * public, writable and not checked for null.
 */
package com.obvarix.app.lingxinled.format;

import com.obvarix.app.lingxinled.bean.enums.TimeFormatType;

/**
 * 
 * 时间格式解析键值对
 * 
 */
public class TimeFormatPair {

	public TimeFormatType formatType;	//格式类型
	public DisplayTextType textType;	//显示文本类型：包括数字、年月日等
	
	public TimeFormatPair(TimeFormatType formatType, DisplayTextType textType) {
		this.formatType = formatType;
		this.textType = textType;
	}
}

/*
 * Contract for enums that expose an int code with a getter and a setter.
 */
package com.obvarix.app.lingxinled.bean.enums;

public interface IEnum {
	public int getValue();
	public void setValue(int value);
}

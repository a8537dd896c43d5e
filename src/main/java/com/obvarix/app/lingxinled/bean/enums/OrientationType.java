/*
 * Two constants with no codes, told apart only by name and ordinal.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum OrientationType {
	SINGLE,MULTILINE
}

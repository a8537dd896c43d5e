/*
 * Gives horizontal alignment codes: left 0, centre 1, right 2.
 */
package com.obvarix.app.lingxinled.bean.sub;

public enum AlignHorizontal {
	LEFT(0x00),
	CENTER(0x01),
	RIGHT(0x02);
	private int value;
	private AlignHorizontal(int value){
		this.value = value;
	}
	public int getValue(){
		return value;
	}
}

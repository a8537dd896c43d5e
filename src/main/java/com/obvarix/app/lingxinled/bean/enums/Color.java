/*
 * Colours with byte codes 1 to 3. getIndex returns the position in the RED, GREEN, YELLOW order
 * that getColorArray's labels follow, so YELLOW gives 2.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum Color {
	RED(0x01),GREEN(0x02), YELLOW(0x03);
	
	private Color(int _val){
		mValue = (byte)_val;
	}
	
	public byte getValue(){
		return mValue;
	}
	
	public static String[] getColorArray(){
		return new String[]{"红色","绿色","黄色"};
	}
	
	public int getIndex(){
		Color[] colors = new Color[]{RED,GREEN,YELLOW};
		for(int i = 0 ;i < colors.length;i ++){
			if(this == colors[i]){
				return i;
			}
		}
		return 0;
	}
	
	private byte mValue;
}

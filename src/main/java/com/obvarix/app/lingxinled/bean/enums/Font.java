/*
 * Fonts, each with a one-byte code from 0 to 4 equal to its ordinal, a .ttf file name and a
 * display name. getFontNameArray returns the display names in values() order, so position i in
 * that array matches Font.values()[i] and code i.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum Font {
	SIM_SONG((byte)0,"simsun.ttf","宋体"),
	SIM_HEI((byte)1,"simhei.ttf","黑体"),
	SIM_KAI((byte)2,"simkai.ttf","楷体"),
	SIM_LI((byte)3,"simli.ttf","隶书"),
	SIM_FANGSONG((byte)4,"simfang.ttf","仿宋");
	public byte value;
	
	private Font(int _val,String fontFile,String name) {
		value = (byte)_val;
		this.fontFile = fontFile;
		this.fontName = name;
	}
	private String fontFile;
	private String fontName;
	public String getFontFile() {
		return fontFile;
	}
	public String getFontName() {
		return fontName;
	}
	
	public byte getValue(){
		return value;
	}
	public static String[] getFontNameArray(){
		Font[] fonts = Font.values();
		String[] fontNames = new String[fonts.length];
		for(int i = 0 ;i < fontNames.length;i ++){
			fontNames[i] = fonts[i].getFontName() ;
		}
		return fontNames;
	}
}

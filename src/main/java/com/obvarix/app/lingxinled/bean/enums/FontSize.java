/*
 * Font sizes, each holding an index equal to its ordinal, a number in name and a byte value.
 * getFontSizeArray labels the entries by name, such as "16", while getValue returns the third
 * number, 22 for SIZE_16.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum FontSize {
	SIZE_9(0, 9, 12), SIZE_10(1, 10, 14), SIZE_11(2, 11, 15), SIZE_12(3, 12,
			16), SIZE_14(4, 14, 19), SIZE_16(5, 16, 22), SIZE_18(6, 18, 24), SIZE_20(
			7, 20, 27), SIZE_22(8, 22, 30), SIZE_24(9, 24, 32), SIZE_26(10, 26,
			35), SIZE_28(11, 28, 38), SIZE_36(12, 36, 48), SIZE_48(13, 48, 64);

	public byte value;

	public int name;

	public int index;

	private FontSize(int _val, int _name, int _size) {
		index = _val;
		name = _name;
		value = (byte)_size;
	}

	public int getIndex() {
		return index;
	}

	public byte getValue() {
		return value;
	}

	private int getName() {
		return name;
	}

	public static String[] getFontSizeArray() {
		FontSize[] fontsizes = FontSize.values();
		String[] sizeStr = new String[fontsizes.length];
		for (int i = 0; i < sizeStr.length; i++) {
			sizeStr[i] = String.valueOf(fontsizes[i].getName());
		}
		return sizeStr;
	}
	
	/**
	 * Matches on the byte value, so 22 returns 5 (SIZE_16); an unmatched value returns 0, which is
	 * also SIZE_9's index.
	 */
	public static int getIndexByValue(int value){
		for(int i =0;i < FontSize.values().length;i++){
			if(FontSize.values()[i].getValue() == value){
				return i;
			}
		}
		
		return 0;
	}
}

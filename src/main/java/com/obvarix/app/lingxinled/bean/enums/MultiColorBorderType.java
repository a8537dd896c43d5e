package com.obvarix.app.lingxinled.bean.enums;

import com.obvarix.app.lingxinled.R;

public enum MultiColorBorderType {

	TYPE_1(0, 1, R.drawable.border_1),
	TYPE_2(1, 2, R.drawable.border_2),
	TYPE_3(2, 3, R.drawable.border_3),
	TYPE_4(3, 3, R.drawable.border_4),
	TYPE_5(4, 4, R.drawable.border_5);

	/**
	 * Sent as is, packed top, right, bottom, left with the sizes BorderModel declares: width*8,
	 * 64, width*8 and 64, so 16*width+128 bytes. All zero, like the single-colour patterns.
	 */
	public byte[] data;
	public int width;
	public int index;
	public int res;

	MultiColorBorderType(int index, int width, int res) {
		this.index = index;
		this.width = width;
		this.res = res;
		this.data = new byte[width * 8 + 64 + width * 8 + 64];
	}
	
	public static int[] getBorderResArray(){
		MultiColorBorderType[] types = MultiColorBorderType.values();
		int[] arr = new int[types.length];
		for (int i = 0; i < arr.length; i++) {
			arr[i] = types[i].res;
		}
		return arr;
	}
	
	public static int[] getWidthArray(){
		MultiColorBorderType[] types = MultiColorBorderType.values();
		int[] arr = new int[types.length];
		for (int i = 0; i < arr.length; i++) {
			arr[i] = types[i].width;
		}
		return arr;
	}
}

/*
 * Lists the single-colour border styles, each pairing a drawable resource and a width with four
 * per-edge byte arrays. The two static helpers copy res and width from every constant, in
 * declaration order, into parallel int arrays, so a list position maps back to values()[i].
 */
package com.obvarix.app.lingxinled.bean.enums;

import com.obvarix.app.lingxinled.R;

public enum SingleColorBorderType {

	TYPE_1(0, 1, R.drawable.border_1,
			new byte[4], new byte[32],
			new byte[4], new byte[32]),
	TYPE_2(1, 2, R.drawable.border_2,new byte[8], new byte[32],
			new byte[8], new byte[32]),
	TYPE_3(2, 3, R.drawable.border_3,new byte[12], new byte[32],
			new byte[12], new byte[32]),
	TYPE_4(3, 3, R.drawable.border_4,new byte[12], new byte[32],
			new byte[12], new byte[32]),
	TYPE_5(4, 4, R.drawable.border_5,new byte[16], new byte[32],
			new byte[16], new byte[32]);

	public byte[] top;
	public byte[] left;
	public byte[] bottom;
	public byte[] right;
	public int width;
	public int index;
	public int res;

	/**
	 * Parameters arrive as top, right, bottom, left, not in field order. Top and bottom hold 4 ×
	 * width bytes (TYPE_5: 4 × 4 = 16), and left and right always hold 32.
	 */
	SingleColorBorderType(int index, int width, int res, byte[] top,
			byte[] right, byte[] bottom, byte[] left) {
		this.index = index;
		this.width = width;
		this.res = res;
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
	}
	
	public static int[] getBorderResArray(){
		SingleColorBorderType[] types = SingleColorBorderType.values();
		int[] arr = new int[types.length];
		for (int i = 0; i < arr.length; i++) {
			arr[i] = types[i].res;
		}
		return arr;
	}
	
	public static int[] getWidthArray(){
		SingleColorBorderType[] types = SingleColorBorderType.values();
		int[] arr = new int[types.length];
		for (int i = 0; i < arr.length; i++) {
			arr[i] = types[i].width;
		}
		return arr;
	}
}

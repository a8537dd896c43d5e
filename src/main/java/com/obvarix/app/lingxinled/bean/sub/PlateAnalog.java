/*
 * Supplies a new 16-byte array, 8 × 2, on each getBytes call.
 */
package com.obvarix.app.lingxinled.bean.sub;

public class PlateAnalog {
	public byte[] getBytes(){
		return new byte[8*2];
	}
}

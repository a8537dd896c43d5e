/*
 * Character library options with one-byte codes 1 to 8, one above each ordinal; GB2312 and ASC2
 * entries alternate at each numeric size.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum CharLibraryType {
	GB2312_16((byte) (0x01 & 0xff)), ASC2_16((byte) (0x02 & 0xff)), GB2312_24(
			(byte) (0x03 & 0xff)), ASC2_24((byte) (0x04 & 0xff)), GB2312_32(
			(byte) (0x05 & 0xff)), ASC2_32((byte) (0x06 & 0xff)), GB2312_48(
			(byte) (0x07 & 0xff)), ASC2_48((byte) (0x08 & 0xff));

	private CharLibraryType(byte value) {
		mValue = value;
	}

	public byte getValue() {
		return mValue;
	}

	private byte mValue;
}

/*
 * Holds a page's effect, move speed, stay time and size. Its getters give each value both as an
 * int and in the byte form that ByteUtils produces.
 */
package com.obvarix.app.lingxinled.bean.sub;

import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.bean.enums.EffectType;

public class MixPage {
	/**
	 * Defaults are a static effect, speed and stay time of 1, and width and height of 0, so an
	 * untouched page still encodes.
	 */
	private EffectType mEffectType = EffectType.STATIC;
	private int moveSpeed = 0x01;
	private int stayTime = 0x01;
	private int height = 0x00;
	private int width = 0x00;

	public EffectType getEffectType() {
		return mEffectType;
	}

	public byte getEffectTypeInByte() {
		return mEffectType.getValue();
	}

	public int getHeight() {
		return height;
	}


	public byte[] getHeightInByte() {
		return ByteUtils.intToBytes(height, 2);
	}

	public int getMoveSpeed() {
		return moveSpeed;
	}

	/**
	 * Speed becomes one byte, while stay time, width and height each become two bytes.
	 */
	public byte getMoveSpeedInByte() {
		return ByteUtils.intToByte(moveSpeed);
	}

	public int getStayTime() {
		return stayTime;
	}

	public byte[] getStayTimeInByte() {
		return ByteUtils.intToBytes(stayTime, 2);
	}

	public int getWidth() {
		return width;
	}

	public byte[] getWidthInByte() {
		return ByteUtils.intToBytes(width, 2);
	}

	public EffectType getmEffectType() {
		return mEffectType;
	}

	/**
	 * setEffectType and setmEffectType, like both getters, use the one field.
	 */
	public void setEffectType(EffectType mEffectType) {
		this.mEffectType = mEffectType;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setMoveSpeed(int moveSpeed) {
		this.moveSpeed = moveSpeed;
	}

	public void setStayTime(int stayTime) {
		this.stayTime = stayTime;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setmEffectType(EffectType mEffectType) {
		this.mEffectType = mEffectType;
	}
}

/*
 * Holds one display block's position, size, offset, type and colour. getData packs them into a
 * BlockAttribute whose numeric fields are each two bytes from ByteUtils.intToBytes.
 */
package com.obvarix.app.lingxinled.bean.sub;

import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.bean.enums.BlockType;
import com.obvarix.app.lingxinled.bean.enums.Color;
import com.obvarix.app.lingxinled.net.data.BlockAttribute;

public class Block {
	private BlockType mBlockType;
	private int posX;
	private int posY;
	private int offset;
	private int typeWidth;
	private int typeHeight;
	private Color color;

	public Color getColor() {
		return color;
	}

	/**
	 * mBlockType and color must be set first, or the getValue calls throw NullPointerException;
	 * int fields stay at 0 when never set.
	 */
	public BlockAttribute getData() {
		BlockAttribute atrr = new BlockAttribute();
		atrr.setxPos(ByteUtils.intToBytes(posX, 2));
		atrr.setyPos(ByteUtils.intToBytes(posY, 2));
		atrr.setBlockType(this.mBlockType.getValue());
		atrr.setTypeoffset(ByteUtils.intToBytes(offset, 2));
		atrr.setTypeWidth(ByteUtils.intToBytes(typeWidth, 2));
		atrr.setTypeHeight(ByteUtils.intToBytes(typeHeight, 2));
		// Colour takes three bytes: the colour code first, then two zero bytes.
		atrr.setTypeColor(new byte[] { color.getValue(), 0x00, 0x00 });
		return atrr;
	}
	public int getOffset() {
		return offset;
	}
	public int getPosX() {
		return posX;
	}
	public int getPosY() {
		return posY;
	}
	public int getTypeHeight() {
		return typeHeight;
	}
	public int getTypeWidth() {
		return typeWidth;
	}
	public BlockType getmBlockType() {
		return mBlockType;
	}

	/**
	 * Writes the same field as setmBlockType, so either name can be used.
	 */
	public void setBlockType(BlockType mBlockType) {
		this.mBlockType = mBlockType;
	}
	public void setColor(Color color) {
		this.color = color;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setPosX(int posX) {
		this.posX = posX;
	}

	public void setPosY(int posY) {
		this.posY = posY;
	}

	public void setTypeHeight(int typeHeight) {
		this.typeHeight = typeHeight;
	}

	public void setTypeWidth(int typeWidth) {
		this.typeWidth = typeWidth;
	}

	public void setmBlockType(BlockType mBlockType) {
		this.mBlockType = mBlockType;
	}
}

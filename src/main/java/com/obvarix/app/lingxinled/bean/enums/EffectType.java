/*
 * Display effects, each with a one-byte protocol code and a description. The codes are not in
 * declaration order: MOVE_UP is 3 while MOVE_RIGHT is 4, and RANDOM is 0x63. Because of this, the
 * position in values() and the code differ. getDescArray and getIndex both work in values() order,
 * so an index from one matches the array from the other.
 */
package com.obvarix.app.lingxinled.bean.enums;

public enum EffectType {
	STATIC((byte) (0x01 & 0xff),"静止/立即/翻页显示"), 
	MOVE_LEFT((byte) (0x02 & 0xff),"向左移动"),
	MOVE_RIGHT((byte) (0x04 & 0xff),"向右移动"),
	MOVE_UP((byte) (0x03 & 0xff),"向上移动"),
	MOVE_DOWN((byte) (0x05 & 0xff),"向下移动"), 
	MOVE_CONTINUR_LEFT((byte) (0x61 & 0xff),"向左连续移动"),
	MOVE_CONTINUR_RIGHT((byte) (0x60 & 0xff),"向右连续移动"),
	MOVE_CONTINUR_UP((byte) (0x5E & 0xff),"向上连续移动"),
	MOVE_CONTINUR_DOWN((byte) (0x5F & 0xff),"向下连续移动"),
	BLINK((byte) (0x06 & 0xff),"闪烁"),
	CURTAIN_LEFT((byte) (50 & 0xff),"向左拉幕"), 
	CURTAIN_RIGHT((byte) (51 & 0xff),"向右拉幕"),
	CURTAIN_UP((byte) (52 & 0xff),"向上拉幕"),
	CURTAIN_DOWN((byte) (53 & 0xff),"向下拉幕"),
	
	LEFT_RIGHT_OPEN((byte) (20 & 0xff),"左右对开"),
	UP_DOWN_OPEN((byte) (21 & 0xff),"上下对开"), 
	LEFT_RIGHT_DOWN((byte) (22 & 0xff),"左右闭合"),
	UP_DOWN_DOWN((byte) (23 & 0xff),"上下闭合"),
	
	CURTAIN_LEFT_RIGHT_CROSS((byte) (16 & 0xff),"左右交叉拉幕"),
	CURTAIN_UP_DOWN_CROSS((byte) (17 & 0xff),"上下交叉拉幕"),
	
	WINDOW_LEFT_TO_RIGHT((byte) (8 & 0xff),"左右百叶窗"),
	WINDOW_RIGHT_TO_LEFT((byte) (9 & 0xff),"右左百叶窗"),
	WINDOW_UP_TO_DOWN((byte) (10 & 0xff),"上下百叶窗"),
	WINDOW_DOWN_TO_UP((byte) (11 & 0xff),"下上百叶窗"),
	
	WINDOW_LEFT_RIGHT_CROSS((byte) (61 & 0xff),"左右交叉移动"),
	WINDOW_UP_DOWN_CROSS((byte) (62 & 0xff),"上下交叉移动"),
	
	LASER_LEFT((byte) (14 & 0xff),"向左镭射"),
	LASER_RIGHT((byte) (15 & 0xff),"向右镭射"), 
	LASER_UP((byte) (12 & 0xff),"向上镭射"),
	LASER_DOWN((byte) (13 & 0xff),"向下镭射"),
	
	SCALE_LEFT((byte) (24 & 0xff),"向左拉伸"), 
	SCALE_RIGHT((byte) (25 & 0xff),"向右拉伸"),
	SCALE_UP((byte) (26 & 0xff),"向上拉伸"),
	SCALE_DOWN((byte) (27 & 0xff),"向下拉伸"),
	SCALE_LEFT_SPLIT((byte) (28 & 0xff),"向左分散拉伸"),
	SCALE_RIGHT_SPLIT((byte) (29 & 0xff),"向右分散拉伸"),
	
	BUBLE((byte) (30 & 0xff),"冒泡"), 
	SNOW((byte) (40 & 0xff),"飘雪"),
	RANDOM((byte) (0x63 & 0xff),"随机"),

	AMINMATION((byte) (93 & 0xff),"动画特效"),

	;

	/**
	 * Public and set only in the constructor; gives the same value as getValue.
	 */
	public byte value;

	private String desc;

	private EffectType(int _val,String desc) {
		value = (byte) (_val & 0xff);
		this.desc = desc;
	}
	
	public String getDesc() {
		return desc;
	}

	public byte getValue() {
		return value;
	}
	/**
	 * Entry i describes values()[i], so a chosen position maps back to a constant through
	 * values().
	 */
	public static String[] getDescArray(){
		EffectType[] effects = values();
		String[] effeStrings = new String[effects.length];
		for(int i = 0;i < effeStrings.length;i ++){
			effeStrings[i] = effects[i].desc;
		}
		
		return effeStrings;
	}
	/**
	 * Compares byte codes rather than references and returns the first constant with an equal
	 * code; SNOW (code 40) gives 37. A null argument throws NullPointerException when its value is
	 * read.
	 */
	public static int getIndex(EffectType effectType){
		EffectType[] effectTypes = values();
		for(int i = 0;i < effectTypes.length;i ++){
			if(effectTypes[i].value == effectType.value){
				return i;
			}
		}
		return -1;
	}
}

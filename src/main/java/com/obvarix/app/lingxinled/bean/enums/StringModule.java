package com.obvarix.app.lingxinled.bean.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 屏幕模组(走线方式)预设. 每个预设带颜色、OE/DA极性、字库类型(8字节)和走线表(256字节).
 * CUSTOM的颜色和极性为CUSTOM, 类型和表为null, 表示使用屏幕配置里用户自己的值; CUSTOM不能直接发送.
 */
public enum StringModule {
	P10_SR_N596("P10单色 N596", ScreenColorMode.SINGLE, OEPolar.NEGATIVE, DAPolar.NEGATIVE,
			filled(8, 0), filled(256, 0)),
	P10_DR_N596("P10双色 N596", ScreenColorMode.DOUBLE, OEPolar.NEGATIVE, DAPolar.NEGATIVE,
			filled(8, 1), filled(256, 1)),
	// Last, so a colour's preset comes before it in that colour's spinner list.
	CUSTOM("自定义", ScreenColorMode.CUSTOM, OEPolar.CUSTOM, DAPolar.CUSTOM, null, null);

	private String displayName;
	private ScreenColorMode screenColorMode;
	private OEPolar oePolar;
	private DAPolar daPolar;
	private byte[] stringType;
	private byte[] stringTable;

	private StringModule(String displayName, ScreenColorMode screenColorMode, OEPolar oePolar,
			DAPolar daPolar, byte[] stringType, byte[] stringTable) {
		this.displayName = displayName;
		this.screenColorMode = screenColorMode;
		this.oePolar = oePolar;
		this.daPolar = daPolar;
		this.stringType = stringType;
		this.stringTable = stringTable;
	}

	private static byte[] filled(int length, int value) {
		byte[] arr = new byte[length];
		Arrays.fill(arr, (byte) value);
		return arr;
	}

	/**
	 * The id used by the spinner lookups, equal to the ordinal, so values()[getValue()] is this
	 * module.
	 */
	public int getValue() {
		return ordinal();
	}

	public ScreenColorMode getScreenColorMode() {
		return screenColorMode;
	}

	public OEPolar getOEPolar() {
		return oePolar;
	}

	public DAPolar getDAPolar() {
		return daPolar;
	}

	public byte[] getStringType() {
		return stringType;
	}

	public byte[] getStringTable() {
		return stringTable;
	}

	/**
	 * Modules offered for a colour, in declaration order: those of that colour, plus CUSTOM, which
	 * fits any colour.
	 */
	private static List<StringModule> getModulesByColor(ScreenColorMode colorMode) {
		List<StringModule> modules = new ArrayList<StringModule>();
		for (StringModule module : StringModule.values()) {
			if (module.screenColorMode == colorMode || module.screenColorMode == ScreenColorMode.CUSTOM) {
				modules.add(module);
			}
		}
		return modules;
	}

	public static String[] getStringNameArrayByColor(ScreenColorMode colorMode) {
		List<StringModule> modules = getModulesByColor(colorMode);
		String[] names = new String[modules.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = modules.get(i).displayName;
		}
		return names;
	}

	/**
	 * Position of the module in getStringNameArrayByColor(colorMode). A module not offered for
	 * that colour gives 0, the first entry.
	 */
	public static int getPositionByColorAndStringModuleId(ScreenColorMode colorMode, int id) {
		List<StringModule> modules = getModulesByColor(colorMode);
		for (int i = 0; i < modules.size(); i++) {
			if (modules.get(i).getValue() == id) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Id (ordinal) of the module at position in getStringNameArrayByColor(colorMode).
	 */
	public static int getStringModuleIdByColorAndPosition(ScreenColorMode colorMode, int position) {
		return getModulesByColor(colorMode).get(position).getValue();
	}
}

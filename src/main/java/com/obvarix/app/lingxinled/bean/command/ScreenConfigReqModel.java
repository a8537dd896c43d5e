/*
 * Turns a ScreenConfigBean into a ScreenConfigReq. getData always fills the enable mask and the
 * resolution and colour block. It then copies each optional section only when the bean's matching
 * isSet flag is true, and the same flags are packed into the mask, so the mask shows which
 * sections hold data. Each private helper packs one section into a fixed-size byte array and
 * leaves unused bytes zero. setScreenConfigBean must be called before getData, because every
 * helper reads mScreenConfigBean.
 */
package com.obvarix.app.lingxinled.bean.command;

import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.net.command.ScreenConfigReq;

import java.util.Calendar;

public class ScreenConfigReqModel extends RequestModel<ScreenConfigReq> {
	@Override
	public ScreenConfigReq getData() {
		ScreenConfigReq data = new ScreenConfigReq();

		setEnablebitsToData(data);// 使能位

		// Filled on every call; isSetScreenModel only shows up as a bit in the mask.
		setResolutionNColorToData(data);// 分辨率和有色模式

		// Each block from here on is guarded by the same flag that was packed into the mask, so a
		// section whose flag is false is left unset in the request.
		if (mScreenConfigBean.isSetOEDA()) {
			setOEDAPolarity(data);
		}

		if (mScreenConfigBean.isSetString()) {
			data.setTraverseType(mScreenConfigBean.getStringType());
		}

		if (mScreenConfigBean.isSetStringData()) {
			data.setTraverseSet(mScreenConfigBean.getStringTable());
		}

		if (mScreenConfigBean.isSetTime()) {
			setTimeToData(data);
		}

		if (mScreenConfigBean.isSetSwitcher()) {
			setOnOff(data);
		}

		if (mScreenConfigBean.isSetTimerSwitcher()) {
			data.setOnOffSchedule(mScreenConfigBean.getTimerSwitcher().getBytes() );
		}

		if (mScreenConfigBean.isSetAlaph()) {
			data.setBrightness(mScreenConfigBean.getTimerAlaphSwitcher().getBytes());
		}

		if (mScreenConfigBean.isSetAuthority()) {
			data.setTimeAuth(mScreenConfigBean.getAuthorityLimit().getBytes());
		}

		if (mScreenConfigBean.isSetLanguage()) {
			setLanguageToData(data);
		}

		if (mScreenConfigBean.isSetTest()) {
			data.setTest(mScreenConfigBean.getTestType().getValue());
		}

		return data;
	}

	/**
	 * Null until setScreenConfigBean runs; calling getData with a null bean throws
	 * NullPointerException in the first helper.
	 */
	private ScreenConfigBean mScreenConfigBean;

	private void setEnablebitsToData(ScreenConfigReq data) {
		// Byte 0 packs eight flags and byte 1 packs three, in the order listed; ByteUtils.packBits
		// decides which bit each flag lands on. Bytes 2 to 7 are all zero.
		byte[] enables = new byte[8];

		enables[0] = ByteUtils.packBits(new boolean[] {
				mScreenConfigBean.isSetScreenModel(),
				mScreenConfigBean.isSetOEDA(), mScreenConfigBean.isSetString(),
				mScreenConfigBean.isSetStringData(),
				mScreenConfigBean.isSetTime(), mScreenConfigBean.isSetSwitcher(),
				mScreenConfigBean.isSetTimerSwitcher(),
				mScreenConfigBean.isSetAlaph() });
		enables[1] = ByteUtils.packBits(new boolean[] {
				mScreenConfigBean.isSetAuthority(),
				mScreenConfigBean.isSetLanguage(),
				mScreenConfigBean.isSetTest(), false, false, false, false,
				false });

		enables[2] = ByteUtils.packBits(new boolean[] { false, false, false,
				false, false, false, false, false });
		enables[3] = ByteUtils.packBits(new boolean[] { false, false, false,
				false, false, false, false, false });
		enables[4] = ByteUtils.packBits(new boolean[] { false, false, false,
				false, false, false, false, false });
		enables[5] = ByteUtils.packBits(new boolean[] { false, false, false,
				false, false, false, false, false });
		enables[6] = ByteUtils.packBits(new boolean[] { false, false, false,
				false, false, false, false, false });
		enables[7] = ByteUtils.packBits(new boolean[] { false, false, false,
				false, false, false, false, false });

		data.setEnableBits(enables);
	}

	private void setLanguageToData(ScreenConfigReq data) {
		// The language code goes in byte 0 and bytes 1 to 3 stay zero, so ENGLISH gives 1,0,0,0.
		byte[] lanugage = new byte[4];
		lanugage[0] = mScreenConfigBean.getLanguageType().getValue();
		data.setLanguage(lanugage);
	}

	private void setOEDAPolarity(ScreenConfigReq data) {
		// OE polarity goes in byte 0 and DA in byte 1, with bytes 2 to 15 zero; POSITIVE OE with
		// NEGATIVE DA gives 1,0 followed by zeros.
		byte[] arrates = new byte[16];
		arrates[0] = mScreenConfigBean.getScreenOE().getValue();
		arrates[1] = mScreenConfigBean.getScreenDA().getValue();
		data.setOEDAPolarity(arrates);
	}

	private void setOnOff(ScreenConfigReq data) {
		byte[] onoff = new byte[3];

		// Only byte 0 is used, holding 1 for on and 0 for off; bytes 1 and 2 stay zero.
		onoff[0] = (byte) (mScreenConfigBean.isSwitcherOn() ? 1 : 0);
		data.setOnOff(onoff);
	}

	private void setResolutionNColorToData(ScreenConfigReq data) {
		// Width goes in bytes 0-1 and height in bytes 2-3, each from intToBytes(value, 2); the
		// colour mode goes in byte 4 and bytes 5-6 are zero, so a TRIBLE mode puts 3 in byte 4.
		byte[] rncs = new byte[7];

		byte[] resolutionW = ByteUtils.intToBytes(
				mScreenConfigBean.getScreenWidth(), 2);
		rncs[0] = resolutionW[0];
		rncs[1] = resolutionW[1];

		byte[] resolutionH = ByteUtils.intToBytes(
				mScreenConfigBean.getScreenHeight(), 2);
		rncs[2] = resolutionH[0];
		rncs[3] = resolutionH[1];

		rncs[4] = mScreenConfigBean.getScreenColorMode().getValue();
		rncs[5] = 0;
		rncs[6] = 0;

		data.setResolutionNColor(rncs);
	}

	private void setTimeToData(ScreenConfigReq data) {
		byte[] systemDate = new byte[7];

		// getInstance uses the default time zone, so the fields below are local time in that zone.
		Calendar c = Calendar.getInstance();
		c.setTime(mScreenConfigBean.getSystemDate());
		byte[] year = ByteUtils.intToBytes(c.get(Calendar.YEAR), 2);
		systemDate[0] = year[0];
		systemDate[1] = year[1];
		// Calendar.MONTH counts from 0, so March (2) is sent as 3.
		systemDate[2] = ByteUtils.intToByte(c.get(Calendar.MONTH) + 1);
		systemDate[3] = ByteUtils.intToByte(c.get(Calendar.DAY_OF_MONTH));
		systemDate[4] = ByteUtils.intToByte(c.get(Calendar.HOUR_OF_DAY));
		systemDate[5] = ByteUtils.intToByte(c.get(Calendar.MINUTE));
		systemDate[6] = ByteUtils.intToByte(c.get(Calendar.SECOND));

		data.setTime(systemDate);
	}

	public ScreenConfigBean getScreenConfigBean() {
		return mScreenConfigBean;
	}

	public void setScreenConfigBean(ScreenConfigBean screenConfigBean) {
		mScreenConfigBean = screenConfigBean;
	}
}

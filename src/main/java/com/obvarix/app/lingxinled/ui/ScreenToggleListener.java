package com.obvarix.app.lingxinled.ui;

import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.app.obvarix.tianwanframe.util.TimeFormatter;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.widget.ToggleChangeListener;

/**
 * Switches the screen power from ScreenSettingFragment; the request is sent only when
 * TimeFormatter.isAvailable accepts owner.getActivity(), otherwise a toast is shown.
 */
class ScreenToggleListener implements ToggleChangeListener {

	final ScreenSettingFragment owner;
	
	ScreenToggleListener(ScreenSettingFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onToggled(boolean open) {
		if(!TimeFormatter.isAvailable(owner.getActivity())) {
			ToastUtil.showToastOnCurrent(owner.getString(R.string.cannot_send_reqeust));
		} else {
			owner.sendPowerConfig(open);
		}
	}
}

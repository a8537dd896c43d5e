/*
 * Enables the start and end time fields of ScreenTimingOnActivity when the checkbox is checked,
 * and disables both when it is cleared.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

class TimingTimeToggleListener implements CompoundButton.OnCheckedChangeListener {
	final ScreenTimingOnActivity activity;
	
	TimingTimeToggleListener(ScreenTimingOnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.timeStartEdit.setEnabled(isChecked);
		activity.timeEndEdit.setEnabled(isChecked);
	}
}

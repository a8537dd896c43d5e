/*
 * Enables the start and end repeat fields of ScreenTimingOnActivity when the checkbox is checked,
 * and disables both when it is cleared.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

class TimingRepeatToggleListener implements CompoundButton.OnCheckedChangeListener {
	final ScreenTimingOnActivity activity;
	
	TimingRepeatToggleListener(ScreenTimingOnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.repeatStartEdit.setEnabled(isChecked);
		activity.repeatEndEdit.setEnabled(isChecked);
	}
}

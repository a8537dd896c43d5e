/*
 * Enables the start and end date fields of ScreenTimingOnActivity when the checkbox is checked,
 * and disables both when it is cleared.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

class TimingDateToggleListener implements CompoundButton.OnCheckedChangeListener{
	final ScreenTimingOnActivity activity;
	
	TimingDateToggleListener(ScreenTimingOnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.dateStartEdit.setEnabled(isChecked);
		activity.dateEndEdit.setEnabled(isChecked);
	}
}

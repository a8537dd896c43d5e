/*
 * Keeps the time checkbox, time spinner and model in step: a real change is saved through
 * DisplayManager with the spinner enabled to match, unless it would leave week, date and time all
 * hidden, in which case the box is checked again.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

import com.obvarix.app.lingxinled.codec.DisplayManager;

class TimeShowToggleListener implements
CompoundButton.OnCheckedChangeListener {
	final DigitClockSettingsFragment fragment;
	TimeShowToggleListener(DigitClockSettingsFragment fragment){
		this.fragment=fragment;
	}
@Override
public void onCheckedChanged(CompoundButton buttonView,
		boolean isChecked) {
	if (fragment.model.isTimeShow() != isChecked) {
		if (!fragment.isAnyTimeFieldShown()) {
			fragment.timeCheck.setChecked(true);
		} else {
			fragment.timeSpinner.setEnabled(fragment.timeCheck.isChecked());

			fragment.model.setIsTimeShow(isChecked);
			DisplayManager.setDigitClockModel(fragment.context,
					fragment.programIndex, fragment.model);
		}
	}
}
}

/*
 * Handles the week checkbox like the date and time toggles: a changed week-show flag is saved
 * through DisplayManager, with the week spinner enabled to match.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

import com.obvarix.app.lingxinled.codec.DisplayManager;

class WeekShowToggleListener implements
CompoundButton.OnCheckedChangeListener {
	final DigitClockSettingsFragment fragment;
	WeekShowToggleListener(DigitClockSettingsFragment fragment){
		this.fragment=fragment;
	}
@Override
public void onCheckedChanged(CompoundButton buttonView,
		boolean isChecked) {
	if (fragment.model.isWeekShow() != isChecked) {
		// at least one of week, date and time must stay shown
		if (!fragment.isAnyTimeFieldShown()) {
			// Re-checking calls this listener again with true, which matches the unchanged model
			// and so does nothing.
			fragment.weekCheck.setChecked(true);
		} else {
			fragment.weekSpinner.setEnabled(fragment.weekCheck.isChecked());

			fragment.model.setIsWeekShow(isChecked);
			DisplayManager.setDigitClockModel(fragment.context,
					fragment.programIndex, fragment.model);
		}
	}
}
}

/*
 * Keeps the date checkbox, date spinner and model in step: a changed date-show flag is saved
 * through DisplayManager with the spinner enabled to match, unless the change would leave week,
 * date and time all hidden, in which case the box is checked again.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

import com.obvarix.app.lingxinled.codec.DisplayManager;

class DateShowToggleListener implements
CompoundButton.OnCheckedChangeListener {
	final DigitClockSettingsFragment fragment;
	DateShowToggleListener(DigitClockSettingsFragment fragment){
		this.fragment=fragment;
	}
@Override
public void onCheckedChanged(CompoundButton buttonView,
		boolean isChecked) {
	if (fragment.model.isDateShow() != isChecked) {
		if (!fragment.isAnyTimeFieldShown()) {
			fragment.dateCheck.setChecked(true);
		} else {

			fragment.dateSpinner.setEnabled(fragment.dateCheck.isChecked());

			fragment.model.setIsDateShow(isChecked);
			DisplayManager.setDigitClockModel(fragment.context,
					fragment.programIndex, fragment.model);
		}
	}
}
}

/*
 * Keeps the date option of the analog clock model in step with its check box: on a real change it
 * enables or disables the date type spinner, updates the model and stores it for the program.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

import com.obvarix.app.lingxinled.codec.DisplayManager;

class DateShowCheckListener implements  CompoundButton.OnCheckedChangeListener {
	final AnalogClockSettingsFragment owner;

	DateShowCheckListener(AnalogClockSettingsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (owner.model.isDateShow() != isChecked) {
			owner.dateTypeSpinner.setEnabled(isChecked);
			owner.model.setIsDateShow(isChecked);
			DisplayManager.setAnalogClockModel(owner.context,
					owner.programIndex,
					owner.model);
		}
		
	}

}

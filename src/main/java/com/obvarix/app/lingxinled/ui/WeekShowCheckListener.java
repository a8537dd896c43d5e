/*
 * Keeps the week option of the analog clock model in step with its check box: on a real change it
 * enables or disables the week type spinner, updates the model and stores it for the program.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

import com.obvarix.app.lingxinled.codec.DisplayManager;

class WeekShowCheckListener implements  CompoundButton.OnCheckedChangeListener {
	final AnalogClockSettingsFragment owner;

	WeekShowCheckListener(AnalogClockSettingsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (owner.model.isWeekShow() != isChecked) {
			owner.weekTypeSpinner.setEnabled(isChecked);
			owner.model.setIsWeekShow(isChecked);
			DisplayManager.setAnalogClockModel(owner.context,
					owner.programIndex,
					owner.model);	
		}
		
	}

}

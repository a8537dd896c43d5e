/*
 * Keeps the fixed-text option of the analog clock model in step with its check box: on a real
 * change it enables or disables the text field, updates the model and stores it for the program.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

import com.obvarix.app.lingxinled.codec.DisplayManager;

class FixShowCheckListener implements CompoundButton.OnCheckedChangeListener {
	final AnalogClockSettingsFragment owner;

	FixShowCheckListener(AnalogClockSettingsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (owner.model.isFixShow() != isChecked) {
			owner.fixTextEdit.setEnabled(isChecked);
			owner.model.setIsFixShow(isChecked);
			DisplayManager.setAnalogClockModel(owner.context,
					owner.programIndex,
					owner.model);
		}
		
	}

}

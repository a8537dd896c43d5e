/*
 * Applies the digit clock show checkbox to the display: the new state always goes to
 * DisplayManager.setDigitClockShow, and turning it on also hides the analog clock for the same
 * program and, when DisplayManager judges the clock's area valid, checks that the area does not
 * overlap others.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

import com.obvarix.app.lingxinled.bean.zone.DigitClockModel;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class DisplayToggleListener implements
CompoundButton.OnCheckedChangeListener {
	final DigitClockSettingsFragment fragment;
	DisplayToggleListener(DigitClockSettingsFragment fragment){
		this.fragment=fragment;
	}

@Override
public void onCheckedChanged(CompoundButton buttonView,
		boolean isChecked) {
	DisplayManager.setDigitClockShow(fragment.context, isChecked,
			fragment.programIndex);
	if (isChecked) {
		DisplayManager.setAnalogClockShow(fragment.context, false,
				fragment.programIndex);
		DigitClockModel model = DisplayManager.getDigitClockModel(fragment.getActivity(),
				fragment.programIndex);
		if (DisplayManager.isAreaValid(fragment.getActivity(), fragment.programIndex,model)) {
			DisplayManager.checkAreaNotOverlapping(fragment.getActivity(), fragment.programIndex, model);
		}

	}
}
}

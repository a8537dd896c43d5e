package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

import com.obvarix.app.lingxinled.bean.zone.AnalogClockModel;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class AnalogShowCheckListener implements CompoundButton.OnCheckedChangeListener {
	final AnalogClockSettingsFragment owner;

	AnalogShowCheckListener(AnalogClockSettingsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unlike the other boxes, the show flag is applied on every callback without comparing
		// first.
		DisplayManager.setAnalogClockShow(owner.context, isChecked, owner.programIndex);
		if (isChecked) {
			// the analog and the digital clock are not shown together
			DisplayManager.setDigitClockShow(owner.context, false, owner.programIndex);
			// Loaded again after the flags change. Its area is checked for overlap only
			// when isAreaValid reports it.
			AnalogClockModel analogModel = DisplayManager.getAnalogClockModel(owner.getActivity(), owner.programIndex);
			if (DisplayManager.isAreaValid(owner.getActivity(), owner.programIndex, analogModel)) {
				DisplayManager.checkAreaNotOverlapping(owner.getActivity(), owner.programIndex, analogModel);
			}
			
			
		}
		
	}

}

/*
 * Turns the orientation radio group's choice into an OrientationType and saves the digit clock
 * model through DisplayManager when it changed.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.RadioGroup;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.enums.OrientationType;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class OrientationChangeListener implements
RadioGroup.OnCheckedChangeListener {
	final DigitClockSettingsFragment fragment;
	OrientationChangeListener(DigitClockSettingsFragment fragment){
		this.fragment=fragment;
	}
@Override
public void onCheckedChanged(RadioGroup group, int checkedId) {
	OrientationType type;
	// Only rb_single gives SINGLE; every other checked id, including -1 when the group is cleared,
	// gives MULTILINE.
	if (checkedId == R.id.rb_single) {
		type = OrientationType.SINGLE;
	} else {
		type = OrientationType.MULTILINE;
	}
	if (fragment.model.getOrientationType() != type) {
		fragment.model.setOrientationType(type);
		DisplayManager.setDigitClockModel(fragment.context,
				fragment.programIndex, fragment.model);
	}
}
}

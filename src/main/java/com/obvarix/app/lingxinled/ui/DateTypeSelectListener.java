/*
 * Writes the date format picked in the date spinner into the digit clock model as the DateType
 * whose ordinal equals the spinner position, then saves the model through DisplayManager.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obvarix.app.lingxinled.bean.enums.DateType;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class DateTypeSelectListener implements
AdapterView.OnItemSelectedListener {
	final DigitClockSettingsFragment fragment;
	DateTypeSelectListener(DigitClockSettingsFragment fragment){
		this.fragment=fragment;
	}
@Override
public void onItemSelected(AdapterView<?> parent, View view, int position,
		long id) {
	// The equality check turns a selection event that reports the model's current value into a
	// no-op.
	if (fragment.model.getDateType() != DateType.values()[position]) {
		fragment.model.setDateType(DateType.values()[position]);
		DisplayManager.setDigitClockModel(fragment.context,
				fragment.programIndex, fragment.model);
	}
}

@Override
public void onNothingSelected(AdapterView<?> parent) {

}
}

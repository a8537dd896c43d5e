/*
 * Writes the weekday format chosen in the week spinner to the digit clock model as the WeekType at
 * that ordinal position, and saves it through DisplayManager when it changed.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obvarix.app.lingxinled.bean.enums.WeekType;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class WeekTypeSelectListener implements
AdapterView.OnItemSelectedListener {
	final DigitClockSettingsFragment fragment;
	WeekTypeSelectListener(DigitClockSettingsFragment fragment){
		this.fragment=fragment;
	}
@Override
public void onItemSelected(AdapterView<?> parent, View view, int position,
		long id) {
	if (fragment.model.getWeekType() != WeekType.values()[position]) {
		fragment.model.setWeekType(WeekType.values()[position]);
		DisplayManager.setDigitClockModel(fragment.context,
				fragment.programIndex, fragment.model);
	}
}

/**
 * An empty selection is ignored and nothing is saved.
 */
@Override
public void onNothingSelected(AdapterView<?> parent) {

}
}

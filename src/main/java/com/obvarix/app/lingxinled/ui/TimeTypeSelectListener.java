/*
 * Applies the time format spinner to the digit clock model, reading the position as a TimeType
 * ordinal and saving through DisplayManager only when the type differs.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obvarix.app.lingxinled.bean.enums.TimeType;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class TimeTypeSelectListener implements
AdapterView.OnItemSelectedListener {
	final DigitClockSettingsFragment fragment;
	TimeTypeSelectListener(DigitClockSettingsFragment fragment){
		this.fragment=fragment;
	}
@Override
public void onItemSelected(AdapterView<?> parent, View view, int position,
		long id) {
	if (fragment.model.getTimeType() != TimeType.values()[position]) {
		fragment.model.setTimeType(TimeType.values()[position]);
		DisplayManager.setDigitClockModel(fragment.context,
				fragment.programIndex, fragment.model);
	}
}

/**
 * No selection leaves the model as it is.
 */
@Override
public void onNothingSelected(AdapterView<?> parent) {

}
}

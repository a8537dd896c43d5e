/*
 * Saves the analog clock's week type when the user picks a spinner entry. onItemSelected maps the
 * position to a WeekType, stores it in the owning fragment's model and writes that model back
 * through DisplayManager under the fragment's program index. Clearing the selection does nothing.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.obvarix.app.lingxinled.bean.enums.WeekType;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class AnalogWeekTypeSelectListener implements OnItemSelectedListener {
	/**
	 * The fragment's model, context and programIndex are read at every selection, so they must be
	 * set before the spinner first fires.
	 */
	final AnalogClockSettingsFragment owner;

	AnalogWeekTypeSelectListener(AnalogClockSettingsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes WeekType.values(), so week_type_array must list types in enum
		// order. Unchanged selections are not saved.
		if (owner.model.getmWeekType() != WeekType.values()[position]) {
			owner.model.setWeekType(WeekType.values()[position]);
			DisplayManager.setAnalogClockModel(owner.context,
					owner.programIndex,
					owner.model);
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}

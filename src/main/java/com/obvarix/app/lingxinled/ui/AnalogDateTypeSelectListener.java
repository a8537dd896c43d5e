/*
 * Spinner listener for the analog clock settings. It maps a new selection to a DateType, stores it
 * in the fragment's model, and saves the model through DisplayManager for the fragment's program
 * index.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.obvarix.app.lingxinled.bean.enums.DateType;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class AnalogDateTypeSelectListener implements OnItemSelectedListener {
	final AnalogClockSettingsFragment owner;

	AnalogDateTypeSelectListener(AnalogClockSettingsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes DateType.values(), so date_type_array must list types in enum
		// order. Unchanged selections are not saved.
		if(owner.model.getDateType() != DateType.values()[position]) {
			owner.model.setDateType(DateType.values()[position]);
			// The whole model is passed, so any other changes already made to it are saved at the
			// same time.
			DisplayManager.setAnalogClockModel(owner.context, 
					owner.programIndex, 
					owner.model);
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}

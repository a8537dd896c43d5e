/*
 * Stores the font size chosen in the analog clock settings spinner into the model and saves it for
 * the program, only when it differs from the current value.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.obvarix.app.lingxinled.bean.enums.FontSize;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class FontSizeItemListener implements OnItemSelectedListener {
	final AnalogClockSettingsFragment owner;

	FontSizeItemListener(AnalogClockSettingsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The spinner position indexes FontSize.values(), so the spinner items must follow the
		// enum order.
		if (owner.model.getFontSize() != FontSize.values()[position].getValue()) {
			owner.model.setFontSize(FontSize.values()[position].getValue());
			DisplayManager.setAnalogClockModel(owner.context,
					owner.programIndex,
					owner.model);	
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {		
		
	}

}

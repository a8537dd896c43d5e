/*
 * Stores the font size picked in the font spinner as the FontSize constant whose ordinal equals
 * the position, saving the digit clock model through DisplayManager only when it differs.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obvarix.app.lingxinled.bean.enums.FontSize;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class FontSizeSelectListener implements
AdapterView.OnItemSelectedListener {
	final DigitClockSettingsFragment fragment;
	FontSizeSelectListener(DigitClockSettingsFragment fragment){
		this.fragment=fragment;
	}

@Override
public void onItemSelected(AdapterView<?> parent, View view, int position,
		long id) {
	// The spinner's entries are matched to FontSize constants by position alone.
	if (fragment.model.getFontSize() != FontSize.values()[position]) {
		fragment.model.setFontSize(FontSize.values()[position]);
		DisplayManager.setDigitClockModel(fragment.context,
				fragment.programIndex, fragment.model);
	}
}

@Override
public void onNothingSelected(AdapterView<?> parent) {

}
}

/*
 * Sets the LED text's font size from the spinner position and saves the owner's mix model for its
 * program and subtitle indices, only when the size changes.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.obvarix.app.lingxinled.bean.enums.FontSize;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class TextFontSizeSelectListener implements OnItemSelectedListener {
	final LedTextEditFragment owner;

	TextFontSizeSelectListener(LedTextEditFragment owner) {
		this.owner = owner;
	}


	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes FontSize.values(), and this compares enum constants, not their
		// numeric values.
		if (owner.ledText.getFontSize() != FontSize.values()[position]) {
			owner.ledText.setFontSize(FontSize.values()[position]);
			DisplayManager.setMixModel(owner.context,
					owner.programIndex,
					owner.subtitleIndex,
					owner.mixModel);	
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {		
		
	}

}

/*
 * Sets the LED text's font from the spinner position and saves the owner's mix model for its
 * program and subtitle indices, only when the font changes.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.obvarix.app.lingxinled.bean.enums.Font;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class TextFontSelectListener implements OnItemSelectedListener {
	final LedTextEditFragment owner;
	TextFontSelectListener(LedTextEditFragment owner) {
		this.owner = owner;
	}


	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes Font.values(), so the spinner items must follow the enum order.
		if (owner.ledText.getTextFont() != Font.values()[position]) {
			owner.ledText.setTextFont(Font.values()[position]);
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

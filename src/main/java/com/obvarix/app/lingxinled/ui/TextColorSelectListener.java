/*
 * Stores the text color picked in the color spinner, using the position as an index into
 * Color.values(). The mix model is saved through DisplayManager only when that color differs from
 * the stored one, so the list from Color.getColorArray must follow the enum order.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obvarix.app.lingxinled.bean.enums.Color;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class TextColorSelectListener implements AdapterView.OnItemSelectedListener{
	final LedTextEditFragment fragment;
	TextColorSelectListener(LedTextEditFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (fragment.mixModel.getTextColor() != Color.values()[position]) {
			fragment.mixModel.setTextColor(Color.values()[position]);
			DisplayManager.setMixModel(fragment.context, fragment.programIndex, 
					fragment.subtitleIndex, fragment.mixModel);
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}

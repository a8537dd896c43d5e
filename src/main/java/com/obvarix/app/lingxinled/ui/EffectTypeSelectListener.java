/*
 * Stores the effect chosen in the effect spinner, taking the constant at the selected position
 * from EffectType.values(). The mix model is saved through DisplayManager only when the effect
 * actually changed.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obvarix.app.lingxinled.bean.enums.EffectType;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class EffectTypeSelectListener implements AdapterView.OnItemSelectedListener {
	final LedTextEditFragment fragment;
	EffectTypeSelectListener(LedTextEditFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes values() directly, so the descriptions from EffectType.getDescArray
		// must be listed in declaration order.
		if (fragment.mixModel.getmEffectType() != EffectType.values()[position]) {
			fragment.mixModel.setEffectType(EffectType.values()[position]);
			DisplayManager.setMixModel(fragment.context, fragment.programIndex, 
					fragment.subtitleIndex, fragment.mixModel);
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}

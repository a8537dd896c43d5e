/*
 * Applies the border speed spinner's choice to the border model. Speed.getValueAt turns the list
 * position into a Speed value, and the mix model is saved through DisplayManager only when that
 * value differs from the stored speed.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obvarix.app.lingxinled.bean.enums.Speed;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class BorderSpeedSelectListener implements AdapterView.OnItemSelectedListener{
	final LedTextEditFragment fragment;
	BorderSpeedSelectListener(LedTextEditFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (fragment.mixModel.getmBorderModel().getSpeed() != Speed.getValueAt(position)) {
			fragment.mixModel.getmBorderModel().setSpeed(Speed.getValueAt(position));
			DisplayManager.setMixModel(fragment.context, fragment.programIndex, 
					fragment.subtitleIndex, fragment.mixModel);
		}
	}
	
	/**
	 * Clearing the selection leaves the stored border speed as it is.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
	
}

/*
 * Maps the move speed spinner's position to a Speed value with Speed.getValueAt. When that value
 * differs from the mix model's move speed, it stores the value and saves the model through
 * DisplayManager.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obvarix.app.lingxinled.bean.enums.Speed;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class MoveSpeedSelectListener implements AdapterView.OnItemSelectedListener{
	final LedTextEditFragment fragment;
	MoveSpeedSelectListener(LedTextEditFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (fragment.mixModel.getMoveSpeed() != Speed.getValueAt(position)) {
			fragment.mixModel.setMoveSpeed(Speed.getValueAt(position));
			DisplayManager.setMixModel(fragment.context, fragment.programIndex, 
					fragment.subtitleIndex, fragment.mixModel);
		}
	}
	
	/**
	 * Clearing the selection keeps the stored move speed.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}

/*
 * Switches the single-color border style from its spinner. The position picks a
 * SingleColorBorderType, onChangeFrame resizes the frame from the old width to the new one, and
 * then the type is stored and the mix model saved through DisplayManager.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obvarix.app.lingxinled.bean.enums.SingleColorBorderType;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class SingleColorBorderSelectListener implements AdapterView.OnItemSelectedListener{
	final LedTextEditFragment fragment;
	SingleColorBorderSelectListener(LedTextEditFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		SingleColorBorderType temp = SingleColorBorderType.values()[position];
		if (fragment.mixModel.getmBorderModel().getmSingleColorBorderType() != temp) {
			// 切换边框
			fragment.mixModel.onChangeFrame(fragment.mixModel.getmBorderModel().getmSingleColorBorderType().width, 
					temp.width);
			// Stored after onChangeFrame, which still reads the previous type's width from the
			// border model.
			fragment.mixModel.getmBorderModel().setmSingleColorBorderType(temp);
			DisplayManager.setMixModel(fragment.context, fragment.programIndex, 
					fragment.subtitleIndex, fragment.mixModel);
		}
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
	
}

/*
 * Switches the multi-color border style from its spinner. The position picks a
 * MultiColorBorderType, the frame is resized from the old style's width to the new one, and then
 * the type is stored and the mix model saved through DisplayManager.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obvarix.app.lingxinled.bean.enums.MultiColorBorderType;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class MultiColorBorderSelectListener implements AdapterView.OnItemSelectedListener {
	final LedTextEditFragment fragment;
	MultiColorBorderSelectListener(LedTextEditFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		MultiColorBorderType temp = MultiColorBorderType.values()[position];
		if (fragment.mixModel.getmBorderModel().getmMultiColorBorderType() != temp) {
			// 切换边框
			fragment.mixModel.onChangeFrame(fragment.mixModel.getmBorderModel().getmMultiColorBorderType().width, 
					temp.width);
			// The type is replaced only after onChangeFrame, because that call reads the old width
			// from the border model's current type.
			fragment.mixModel.getmBorderModel().setmMultiColorBorderType(temp);
			DisplayManager.setMixModel(fragment.context, fragment.programIndex, 
					fragment.subtitleIndex, fragment.mixModel);
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
	
}

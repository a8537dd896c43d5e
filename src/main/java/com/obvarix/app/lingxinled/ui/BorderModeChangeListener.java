/*
 * Switches the text border between single-color and multi-color from a radio group. It enables
 * only the style spinner for the chosen mode, stores the mode on the border model, resizes the
 * frame and saves the mix model through DisplayManager.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.RadioGroup;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class BorderModeChangeListener implements RadioGroup.OnCheckedChangeListener {
	final LedTextEditFragment fragment;
	BorderModeChangeListener(LedTextEditFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId) {
		case R.id.radio_single_color:
			// Acts only on a real change, so re-checking the mode already stored does nothing.
			// onChangeFrame receives the width of the style being left first and the width of the
			// style being entered second.
			if (!fragment.mixModel.getmBorderModel().isSingleColor()) {
				fragment.singleBorderSpinner.setEnabled(true);
				fragment.multiBorderSpinner.setEnabled(false);
				fragment.mixModel.getmBorderModel().setIsSingleColor(true);
				fragment.mixModel.onChangeFrame(fragment.mixModel.getmBorderModel().getmMultiColorBorderType().width, 
						fragment.mixModel.getmBorderModel().getmSingleColorBorderType().width);
				DisplayManager.setMixModel(fragment.context, fragment.programIndex, 
						fragment.subtitleIndex, fragment.mixModel);
			}
			break;
		case R.id.radio_multi_color:
			// This mirrors the single-color case: the old width comes from the single-color style
			// and the new width from the multi-color style.
			if (fragment.mixModel.getmBorderModel().isSingleColor()) {
				fragment.singleBorderSpinner.setEnabled(false);
				fragment.multiBorderSpinner.setEnabled(true);
				fragment.mixModel.getmBorderModel().setIsSingleColor(false);
				fragment.mixModel.onChangeFrame(fragment.mixModel.getmBorderModel().getmSingleColorBorderType().width, 
						fragment.mixModel.getmBorderModel().getmMultiColorBorderType().width);
				DisplayManager.setMixModel(fragment.context, fragment.programIndex, 
						fragment.subtitleIndex, fragment.mixModel);
			}
			
			break;
		}
	}
}

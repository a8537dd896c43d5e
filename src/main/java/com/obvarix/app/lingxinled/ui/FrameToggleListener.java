/*
 * Turns the text border on or off from a checkbox. It activates or disables the frame on the mix
 * model, enables or disables the border controls to match, and saves the mix model through
 * DisplayManager, but only when the checked state differs from isFramed().
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class FrameToggleListener implements CompoundButton.OnCheckedChangeListener {
	final LedTextEditFragment fragment;
	FrameToggleListener(LedTextEditFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (fragment.mixModel.isFramed() != isChecked) {
			if (isChecked) {
				fragment.mixModel.activeFrame();
			} else {
				fragment.mixModel.disableFrame();
			}
			fragment.singleColorRadio.setEnabled(isChecked);
			// The multi-color radio stays disabled on a screen that is not in DOUBLE mode, even
			// with the frame on. Both style spinners follow the checkbox here whatever the current
			// border mode is.
			fragment.multiColorRadio.setEnabled(isChecked &&
					DisplayManager.getScreenModel().getScreenConfigBean().getScreenColorMode() == 
					ScreenColorMode.DOUBLE);
			fragment.borderModeGroup.setEnabled(isChecked);
			fragment.borderSpeedSpinner.setEnabled(isChecked);
			fragment.multiBorderSpinner.setEnabled(isChecked);
			fragment.singleBorderSpinner.setEnabled(isChecked);
			DisplayManager.setMixModel(fragment.context, fragment.programIndex, 
					fragment.subtitleIndex, fragment.mixModel);
		}
	}
}

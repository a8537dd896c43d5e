/*
 * Updates the dialog's brightness label only when the user lets go of the seek bar; the other two
 * callbacks do nothing.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

class BrightnessSeekListener implements OnSeekBarChangeListener {

	final BrightnessDialogFragment owner;

	BrightnessSeekListener(BrightnessDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {	
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The label shows the bar's progress, the same value the confirm button sends.
		owner.brightnessLabel.setText("当前亮度等级：" + seekBar.getProgress());
	}

}

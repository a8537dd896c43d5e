/*
 * Keeps the two border color spinners and the border's single/multi flag in step with the
 * color-mode radio group, so exactly one spinner is enabled for whichever known button is checked.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.R;

import android.widget.RadioGroup;

class ColorModeChangeListener implements RadioGroup.OnCheckedChangeListener {
	final ProgramBorderActivity activity;

	ColorModeChangeListener(ProgramBorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.single_color:
			activity.singleColorSpinner.setEnabled(true);
			activity.multiColorSpinner.setEnabled(false);

			activity.border.setIsSingleColor(true);
			break;

		case R.id.muti_color:
			activity.singleColorSpinner.setEnabled(false);
			activity.multiColorSpinner.setEnabled(true);

			activity.border.setIsSingleColor(false);
			break;

		// Any other checked id, including -1 when the group is cleared, leaves both spinners and
		// the border unchanged.
		default:
			break;
		}

	}
}

/*
 * Maps the checked alignment radio button of the digit clock page to an AlignHorizontal value and,
 * only when it differs from the fragment's model, stores it and pushes the whole model to
 * DisplayManager for the fragment's program.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.RadioGroup;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.sub.AlignHorizontal;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class AlignHorizontalChangeListener implements
RadioGroup.OnCheckedChangeListener {
	final DigitClockSettingsFragment fragment;
	AlignHorizontalChangeListener(DigitClockSettingsFragment fragment){
		this.fragment=fragment;
	}

@Override
public void onCheckedChanged(RadioGroup group, int checkedId) {
	// Any checked id other than rb_left or rb_right falls back to LEFT.
	AlignHorizontal alignHorizontal=AlignHorizontal.LEFT;
	switch (checkedId) {
	case R.id.rb_left:
		alignHorizontal = AlignHorizontal.LEFT;
		break;
	case R.id.rb_right:
		alignHorizontal = AlignHorizontal.RIGHT;
		break;
	default:
		break;
	}
	if (fragment.model.getAlignHorizontal() != alignHorizontal) {
		fragment.model.setAlignHorizontal(alignHorizontal);
		DisplayManager.setDigitClockModel(fragment.context,
				fragment.programIndex, fragment.model);

	}
}
}

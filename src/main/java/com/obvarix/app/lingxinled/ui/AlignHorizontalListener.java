/*
 * Maps the checked radio button of the alignment group to a horizontal alignment and, only when it
 * differs from the fragment's model, writes it into that model and stores the model through
 * DisplayManager under the fragment's program index.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.sub.AlignHorizontal;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class AlignHorizontalListener implements OnCheckedChangeListener {
	final AnalogClockSettingsFragment owner;

	AlignHorizontalListener(AnalogClockSettingsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any checked id other than the two radio buttons falls through as LEFT.
		AlignHorizontal align = AlignHorizontal.LEFT;
		
		switch (checkedId) {
		case R.id.align_left_radio:
			align = AlignHorizontal.LEFT;
			break;
		case R.id.align_right_radio:
			align = AlignHorizontal.RIGHT;
			break;
		default:
			break;
		}
		if (owner.model.getAlignHorizontal() != align) {
			owner.model.setAlignHorizontal(align);
			DisplayManager.setAnalogClockModel(owner.context,
					owner.programIndex,
					owner.model);	
		}
		
	}

}

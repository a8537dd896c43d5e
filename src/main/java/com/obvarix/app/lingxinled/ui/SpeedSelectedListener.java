/*
 * Copies the speed chosen in the spinner onto the activity's border.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obvarix.app.lingxinled.bean.enums.Speed;

class SpeedSelectedListener implements AdapterView.OnItemSelectedListener {
	final ProgramBorderActivity activity;

	SpeedSelectedListener(ProgramBorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// setSpeed runs only when the value differs, so the spinner's initial selection callback
		// or reselecting the current speed leaves the border untouched.
		if (activity.border.getSpeed() != Speed.getValueAt(position)) {
			activity.border.setSpeed(Speed.getValueAt(position));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}

/*
 * Stores the chosen multi-color border type on the activity's border, mapping the spinner position
 * straight onto enum declaration order.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obvarix.app.lingxinled.bean.enums.MultiColorBorderType;

class MultiColorTypeListener implements AdapterView.OnItemSelectedListener {

	final ProgramBorderActivity activity;

	MultiColorTypeListener(ProgramBorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Spinner entries must match MultiColorBorderType's order; a position past its last value
		// throws ArrayIndexOutOfBoundsException.
		activity.border.setmMultiColorBorderType(MultiColorBorderType
				.values()[position]);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}

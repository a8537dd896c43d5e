/*
 * Stores the chosen single-color border type on the activity's border, using the spinner position
 * as an index into SingleColorBorderType's values.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obvarix.app.lingxinled.bean.enums.SingleColorBorderType;

class SingleColorTypeListener implements AdapterView.OnItemSelectedListener {
	final ProgramBorderActivity activity;

	SingleColorTypeListener(ProgramBorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Spinner order must match the enum; a position beyond its last value throws
		// ArrayIndexOutOfBoundsException.
		activity.border.setmSingleColorBorderType(SingleColorBorderType
				.values()[position]);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}

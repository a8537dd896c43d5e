/*
 * Back button handler for the program schedule screen; it only finishes ProgramScheduleActivity
 * and saves nothing itself.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

class ScheduleBackClickListener implements View.OnClickListener {
	final ProgramScheduleActivity activity;
	
	ScheduleBackClickListener(ProgramScheduleActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}

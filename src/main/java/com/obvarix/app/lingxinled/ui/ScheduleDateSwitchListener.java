/*
 * Date switch on the schedule screen: it enables or disables both date fields together and stores
 * the same state as the schedule's date flag.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

class ScheduleDateSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final ProgramScheduleActivity activity;
	
	ScheduleDateSwitchListener(ProgramScheduleActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.beginDateEdit.setEnabled(isChecked);
		activity.endDateEdit.setEnabled(isChecked);
		activity.schedule.setIsDateOn(isChecked);
	}
}

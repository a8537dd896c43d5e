/*
 * Time switch on the schedule screen: it enables or disables the begin and end time fields
 * together and records the same state as the schedule's time flag.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

class ScheduleTimeSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final ProgramScheduleActivity activity;
	
	ScheduleTimeSwitchListener(ProgramScheduleActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.beginTimeEdit.setEnabled(isChecked);
		activity.endTimeEdit.setEnabled(isChecked);
		activity.schedule.setIsTimeOn(isChecked);
	}
}

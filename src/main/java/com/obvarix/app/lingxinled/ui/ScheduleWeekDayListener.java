/*
 * One instance serves each weekday check box, fixed to a day slot, and writes that box's state
 * straight into the schedule's week check array.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

class ScheduleWeekDayListener implements CompoundButton.OnCheckedChangeListener {
	final ProgramScheduleActivity activity;
	final int dayIndex;
	
	ScheduleWeekDayListener(ProgramScheduleActivity activity, int dayIndex) {
		this.activity = activity;
		this.dayIndex = dayIndex;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// dayIndex must lie within the length of the array the schedule returns.
		activity.schedule.getWeekCheckList()[dayIndex] = isChecked;
	}
}

/*
 * Week switch on the schedule screen: it enables or disables every weekday check box in weekBoxes
 * and stores the switch state as the schedule's week flag.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class ScheduleWeekSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final ProgramScheduleActivity activity;
	
	ScheduleWeekSwitchListener(ProgramScheduleActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		for (CheckBox box : activity.weekBoxes) {
			// Only the enabled state changes; each box's checked state and the weekday array stay
			// as they were.
			box.setEnabled(isChecked);
		}
		 
		activity.schedule.setIsWeekOn(isChecked);
	}
}

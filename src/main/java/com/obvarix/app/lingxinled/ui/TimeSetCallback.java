/*
 * Applies the picked hour and minute to the calendar shared with TimeSetDialogFragment, then
 * writes that time into the schedule and into ProgramScheduleActivity, as the begin time for
 * indicator 300 or the end time for 400.
 */
package com.obvarix.app.lingxinled.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.obvarix.app.lingxinled.bean.sub.ProgramSchedule;

import java.util.Calendar;

class TimeSetCallback implements TimePickerDialog.OnTimeSetListener {
	final TimeSetDialogFragment owner;
	final Calendar calendar;
	final ProgramSchedule schedule;
	TimeSetCallback(TimeSetDialogFragment owner, Calendar calendar, ProgramSchedule schedule) {
		this.owner = owner;
		this.calendar = calendar;
		this.schedule = schedule;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		calendar.set(Calendar.MINUTE, minute);
		// Any other indicator changes only the calendar; the owning activity must be a
		// ProgramScheduleActivity for the casts to work.
		if (owner.indicator == 300) {
			schedule.setBeginDate(calendar.getTime());
			((ProgramScheduleActivity) owner.getActivity()).setBeginTime(calendar.getTime());	
		} else if (owner.indicator == 400) {
			schedule.setEndDate(calendar.getTime());
			((ProgramScheduleActivity) owner.getActivity()).setEndTime(calendar.getTime());
		}
		
	}

}

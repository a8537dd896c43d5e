/*
 * Receives the date chosen in ProgramDatePickerFragment's dialog, writes it into the calendar that
 * seeded the dialog and hands the resulting Date to the hosting ProgramScheduleActivity.
 */
package com.obvarix.app.lingxinled.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DatePickedListener implements DatePickerDialog.OnDateSetListener {
	final ProgramDatePickerFragment fragment;
	final Calendar calendar;
	DatePickedListener(ProgramDatePickerFragment frag,Calendar cal){
		fragment=frag;
		calendar=cal;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {

		// Only year, month and day are replaced, so the time of day from the schedule date stays.
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, monthOfYear);
		calendar.set(Calendar.DATE, dayOfMonth);

		// Indicator 100 sets the begin date and 200 the end date; any other value only changes the
		// calendar.
		if (fragment.indicator == 100) {
			((ProgramScheduleActivity) fragment.getActivity()).setBeginDate(calendar
					.getTime());
		} else if (fragment.indicator == 200) {
			((ProgramScheduleActivity) fragment.getActivity()).setEndDate(calendar
					.getTime());
		}
	}

}

/*
 * Dialog fragment that opens a date picker seeded from one program's schedule, using its begin or
 * end date as the indicator selects, and passes a DatePickedListener that writes the pick back to
 * ProgramScheduleActivity. newInstance packs the program index and indicator into the arguments,
 * which onCreateDialog reads.
 */
package com.obvarix.app.lingxinled.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.obvarix.app.lingxinled.bean.sub.ProgramSchedule;
import com.obvarix.app.lingxinled.codec.DisplayManager;

import java.util.Calendar;

public class ProgramDatePickerFragment extends
DialogFragment {
	int programIndex;
	int indicator;

	/**
	 * The ints are stored with putSerializable as boxed Integers, which onCreateDialog reads back
	 * with getInt.
	 */
	public static ProgramDatePickerFragment newInstance(int program, int indic) {
		ProgramDatePickerFragment df = new ProgramDatePickerFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("programIndex", program);
		bundle.putSerializable("indic", indic);
		df.setArguments(bundle);
		return df;
	}

	@Override
	@SuppressLint("Override")
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		programIndex = getArguments().getInt(
				"programIndex");
		indicator = getArguments().getInt("indic");
		ProgramSchedule schedule = DisplayManager.getProgramModel(programIndex).getProgramSchedule();
		// With an indicator other than 100 or 200 the picker opens at the current date.
		Calendar c = Calendar.getInstance();
		// 100 picks the begin date, 200 the end date
		if (indicator == 100) {
			c.setTime(schedule.getBeginDate());
		} else if (indicator == 200) {
			c.setTime(schedule.getEndDate());
		}
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		// The same calendar goes to the listener, so the picked date is merged into the schedule
		// date's time of day.
		return new DatePickerDialog(getActivity(),
				new DatePickedListener(this,c), year, month, day);
	}


}

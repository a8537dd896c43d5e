/*
 * Opens a 24-hour time picker for one program's schedule. The indicator from the arguments picks
 * the begin date (300) or the end date (400) as the starting value, and TimeSetCallback writes the
 * choice back.
 */
package com.obvarix.app.lingxinled.ui;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.obvarix.app.lingxinled.bean.sub.ProgramSchedule;
import com.obvarix.app.lingxinled.codec.DisplayManager;

import java.util.Calendar;

public class TimeSetDialogFragment extends DialogFragment {
	int programIndex;
	int indicator;
	public static TimeSetDialogFragment newInstance(int programIndex, int indic) {
		TimeSetDialogFragment instance = new TimeSetDialogFragment();
		Bundle args = new Bundle();
		// Both ints are stored as Integer through putSerializable and read back with getInt in
		// onCreateDialog.
		args.putSerializable("programIndex", programIndex);
		args.putSerializable("indic", indic);
		instance.setArguments(args);
		return instance;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		programIndex = getArguments().getInt("programIndex");
		indicator = getArguments().getInt("indic");
		ProgramSchedule schedule = DisplayManager.getProgramModel(programIndex).getProgramSchedule();
		
		// For any other indicator the calendar keeps the current time.
		Calendar calendar = Calendar.getInstance();
		
		// 300 edits the begin time, 400 the end time
		if (indicator == 300) {
			calendar.setTime(schedule.getBeginDate());
			
		} else if (indicator == 400) {
			calendar.setTime(schedule.getEndDate());
			
		}
	
		int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		int minuteOfHour = calendar.get(Calendar.MINUTE);
		
		// The final true selects 24-hour mode.
		return new TimePickerDialog(getActivity(),
				new TimeSetCallback(this, calendar, schedule),
				hourOfDay, minuteOfHour, true);
	}

}

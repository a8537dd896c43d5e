/*
 * Dialog with a date picker and a time picker: newInstance stores the flag in the arguments, and
 * onCreateView binds the widgets and creates the calendar that DateTimeConfirmListener fills and
 * broadcasts.
 */
package com.obvarix.app.lingxinled.ui;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.obvarix.app.lingxinled.R;

import java.util.Calendar;

public class DateTimeDialogFragment extends DialogFragment {

	DatePicker datePicker;
	TimePicker timePicker;
	private Button confirmButton;
	private Button cancelButton;
	/**
	 * Created in onCreateView with the current time; the confirm listener overwrites its date,
	 * hour and minute.
	 */
	Calendar calendar;
	/**
	 * The confirm listener reads the flag back as key_flag, where -1 means no flag was given.
	 */
	public static DateTimeDialogFragment newInstance(int flag) {
		DateTimeDialogFragment dialogFragment = new DateTimeDialogFragment();
		Bundle args = new Bundle();
		args.putInt("key_flag", flag);
		dialogFragment.setArguments(args);
		return dialogFragment;
	}
	@SuppressLint("Override")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_datetime, container, false);
		
	    
	    datePicker = (DatePicker) rootView.findViewById(R.id.datepicker);
	    timePicker = (TimePicker) rootView.findViewById(R.id.timepicker);
	    confirmButton = (Button)rootView.findViewById(R.id.button1);
		cancelButton = (Button)rootView.findViewById(R.id.button2);		
	    calendar = Calendar.getInstance();

		confirmButton.setOnClickListener(new DateTimeConfirmListener(this));
		cancelButton.setOnClickListener(new DialogCancelListener(this));
		// Removes the title bar from the dialog window.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
	    return rootView;
	}
	
	
}

/*
 * Edits the play schedule of the program whose index arrives in the "program_index" extra: a date
 * range, a daily time range and weekday check boxes, each behind its own switch. initData fills
 * the fields from the program's ProgramSchedule, or from a new one, and attaches the listeners
 * last. The date and time fields open picker fragments, which feed values back through
 * setBeginDate, setEndDate, setBeginTime and setEndTime. onStop joins each picked day with its
 * picked time and writes the schedule back to the program.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.app.obvarix.tianwanframe.util.DateUtil;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.bean.sub.ProgramSchedule;
import com.obvarix.app.lingxinled.codec.DisplayManager;

import java.util.Calendar;
import java.util.Date;

public class ProgramScheduleActivity extends SplashGuardActivity implements View.OnClickListener{

	private LinearLayout container;

	private TextView title;
	
	private CheckBox dateCheck;
	private CheckBox timeCheck;
	private CheckBox weekCheck;
	
	EditText beginDateEdit;
	EditText endDateEdit;
	EditText beginTimeEdit;
	EditText endTimeEdit;
	
	private int programIndex;
	private ProgramModel program;
	
	ProgramSchedule schedule;
	
	/**
	 * Index 0 is Sunday through index 6 Saturday; the same index is used in the schedule's week
	 * check list and passed to each ScheduleWeekDayListener.
	 */
	CheckBox[] weekBoxes;
	
	/**
	 * The two date fields hold only the day and the two time fields only hour and minute; onStop
	 * combines them.
	 */
	private Date beginDate;
	private Date endDate;
	private Date beginTime;
	private Date endTime;
	
	@Override
	public int getLayoutId() {
		return R.layout.screen_schedule_fragment;
	}

	@Override
	public void findViews() {
		container = (LinearLayout) findViewById(R.id.closebtn_bt);
		title = (TextView) findViewById(R.id.title_tv);
		
		dateCheck = (CheckBox) findViewById(R.id.checkbox_date);
		weekCheck = (CheckBox) findViewById(R.id.check_weekly);
		timeCheck = (CheckBox) findViewById(R.id.checkbox_time);
		
		beginDateEdit = (EditText) findViewById(R.id.start_date_et);
		endDateEdit = (EditText) findViewById(R.id.end_date_et);
		
		beginTimeEdit = (EditText) findViewById(R.id.start_time_et);
		endTimeEdit = (EditText) findViewById(R.id.end_time_et);
		
		weekBoxes = new CheckBox[7];
		
		weekBoxes[0] = (CheckBox) findViewById(R.id.checkbox_sunday);
		weekBoxes[1] = (CheckBox) findViewById(R.id.checkbox_monday);
		weekBoxes[2] = (CheckBox) findViewById(R.id.checkbox_tuesday);
		weekBoxes[3] = (CheckBox) findViewById(R.id.checkbox_wednesday);
		weekBoxes[4] = (CheckBox) findViewById(R.id.checkbox_thuday);
		weekBoxes[5] = (CheckBox) findViewById(R.id.checkbox_friday);
		weekBoxes[6] = (CheckBox) findViewById(R.id.checkbox_saturday);
	}

	@Override
	public void initData() {
		programIndex = getIntent().getIntExtra("program_index", -1);
		
		// A missing extra finishes the screen and returns before program or schedule is used.
		if(programIndex == -1) {
			ToastUtil.showToastOnCurrent("该节目不存在");
			finish();
			return;
		} else {
			program = DisplayManager.getProgramModel(programIndex);
			schedule = program.getProgramSchedule() == null ? new ProgramSchedule() : program.getProgramSchedule();
		}
		
		title.setText(program.getName() + " 定时设置");
		
		beginDateEdit.setText(DateUtil.formatDate(schedule.getBeginDate(), "yyyy/MM/dd"));
		endDateEdit.setText(DateUtil.formatDate(schedule.getEndDate(), "yyyy/MM/dd"));
		
		beginTimeEdit.setText(DateUtil.formatDate(schedule.getBeginDate(), "HH:mm"));
		endTimeEdit.setText(DateUtil.formatDate(schedule.getEndDate(), "HH:mm"));
		
		// The boxes are restored only when weekdays are switched on; otherwise they keep their
		// layout state.
		if(schedule.isWeekOn()) {
			for(int i = 0; i < weekBoxes.length; i++) {
				weekBoxes[i].setChecked(schedule.getWeekCheckList()[i]);
			}
		}
		
		// Parsing back the text just written cuts each Date down to the part its format shows, for
		// example "HH:mm" keeps only hour and minute.
		beginDate = new Date(DateUtil.parseDate(beginDateEdit.getText().toString(), "yyyy/MM/dd"));
		endDate = new Date(DateUtil.parseDate(endDateEdit.getText().toString(), "yyyy/MM/dd"));
		
		beginTime = new Date(DateUtil.parseDate(beginTimeEdit.getText().toString(), "HH:mm"));
		endTime = new Date(DateUtil.parseDate(endTimeEdit.getText().toString(), "HH:mm"));
		
		dateCheck.setChecked(schedule.isDateOn());
		timeCheck.setChecked(schedule.isTimeOn());
		weekCheck.setChecked(schedule.isWeekOn());
		
		beginDateEdit.setEnabled(schedule.isDateOn());
		endDateEdit.setEnabled(schedule.isDateOn());
		schedule.setIsDateOn(schedule.isDateOn());
		
		beginTimeEdit.setEnabled(schedule.isTimeOn());
		endTimeEdit.setEnabled(schedule.isTimeOn());
		schedule.setIsTimeOn(schedule.isTimeOn());
		
		for(CheckBox box : weekBoxes) {
			box.setEnabled(schedule.isWeekOn());
		}
		
		// Attached after all setChecked calls above, so filling the screen does not fire the
		// switch listeners.
		setListeners();
	}
	
	private void setListeners() {
		container.setOnClickListener(new ScheduleBackClickListener(this));
		dateCheck.setOnCheckedChangeListener(new ScheduleDateSwitchListener(this));
		timeCheck.setOnCheckedChangeListener(new ScheduleTimeSwitchListener(this));
		weekCheck.setOnCheckedChangeListener(new ScheduleWeekSwitchListener(this));
		
		for(int i = 0; i < weekBoxes.length; i++) {
			weekBoxes[i].setOnCheckedChangeListener(new ScheduleWeekDayListener(this, i));
		}
		
		beginDateEdit.setOnClickListener(this);
		endDateEdit.setOnClickListener(this);
		beginTimeEdit.setOnClickListener(this);
		endTimeEdit.setOnClickListener(this);
	}
	
	/**
	 * A begin date equal to the end date is accepted; only a later one is rejected with a toast,
	 * leaving the field and beginDate unchanged.
	 */
	public void setBeginDate(Date date) {
		if(date.after(endDate)) {
			ToastUtil.showToastOnCurrent("开始时间必须在结束时间之前");
		} else {
			beginDateEdit.setText(DateUtil.formatDate(date, "yyyy/MM/dd"));
			beginDate = date;
		}
	}
	
	/**
	 * Rejects an end date before beginDate, so the two always satisfy begin <= end.
	 */
	public void setEndDate(Date date) {
		if(beginDate.after(date)) {
			ToastUtil.showToastOnCurrent("结束时间必须在开始时间之后");
		} else {
			endDateEdit.setText(DateUtil.formatDate(date, "yyyy/MM/dd"));
			endDate = date;
		}
	}
	
	/**
	 * The times are not checked against each other, so the begin time may be later than the end
	 * time.
	 */
	public void setBeginTime(Date date) {
		beginTimeEdit.setText(DateUtil.formatDate(date, "HH:mm"));
		beginTime = date;
	}
	
	public void setEndTime(Date date) {
		endTimeEdit.setText(DateUtil.formatDate(date, "HH:mm"));
		endTime = date;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		// Each field opens its picker with programIndex and its own code: 100 and 200 for the
		// dates, 300 and 400 for the times.
		switch (id) {
		case R.id.start_date_et:
			ProgramDatePickerFragment.newInstance(programIndex, 100).show(getSupportFragmentManager(), null);
			break;
		case R.id.end_date_et:
			ProgramDatePickerFragment.newInstance(programIndex, 200).show(getSupportFragmentManager(), null);
			break;
		case R.id.start_time_et:
			TimeSetDialogFragment.newInstance(programIndex, 300).show(getSupportFragmentManager(), null);
			break;
		case R.id.end_time_et:
			TimeSetDialogFragment.newInstance(programIndex, 400).show(getSupportFragmentManager(), null);
			break;
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		// Runs at every stop, so the schedule is written back each time the user leaves the
		// screen, not only when leaving for good.
		Calendar beginDateCal = Calendar.getInstance();
		Calendar endDateCal = Calendar.getInstance();
		
		Calendar beginTimeCal = Calendar.getInstance();
		Calendar endTimeCal = Calendar.getInstance();
		
		beginDateCal.setTime(beginDate);
		endDateCal.setTime(endDate);
		
		beginTimeCal.setTime(beginTime);
		endTimeCal.setTime(endTime);
		
		Calendar beginCal = Calendar.getInstance();
		Calendar endCal = Calendar.getInstance();
		
		// The year, month and day come from the date field and the hour and minute from the time
		// field; for a time of 08:30 the result is that day at 8:30. Seconds and milliseconds are
		// not set, so they keep the current time's values from Calendar.getInstance().
		beginCal.set(beginDateCal.get(Calendar.YEAR), beginDateCal.get(Calendar.MONTH), 
				beginDateCal.get(Calendar.DATE), 
				beginTimeCal.get(Calendar.HOUR_OF_DAY), beginTimeCal.get(Calendar.MINUTE));
		
		endCal.set(endDateCal.get(Calendar.YEAR), endDateCal.get(Calendar.MONTH), 
				endDateCal.get(Calendar.DATE), 
				endTimeCal.get(Calendar.HOUR_OF_DAY), endTimeCal.get(Calendar.MINUTE));
		
		schedule.setBeginDate(beginCal.getTime());
		schedule.setEndDate(endCal.getTime());
		
		program.setProgramSchedule(schedule);
	}
}

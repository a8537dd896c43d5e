/*
 * The six picker fields share the codes 2 to 7: onClick opens a DateTimeDialogFragment with a
 * field's code, getEditText maps the code back to that field, and setTimeByField keeps the picked
 * time in the matching Date. On save, isInputValid checks that every switched-on section has both
 * fields filled. submit then sends the three switch states and the six dates, in field order, to
 * the controller in a ScreenConfigReqModel. The reply goes to a ScreenConfigCallback together with
 * a loading MessageDialog.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.command.ScreenConfigReqModel;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.net.NetworkManager;

import java.util.Calendar;
import java.util.Date;

/**
 * Edits the screen power-on/off timing and sends it to the controller. Picked values arrive
 * through the "com.obvarix.lingxin.screen.settime" broadcast registered below.
 */
public class ScreenTimingOnActivity extends SplashGuardActivity implements View.OnClickListener{

	private Button saveButton;
	
	/**
	 * All six dates start at the time initData runs, so a field that is never picked is sent with
	 * that time.
	 */
	private Date firstDate;
	private Date secondDate;
	private Date thirdDate;
	private Date fourthDate;
	private Date fifthDate;
	
	private Date lastDate;
	
	private ScreenTimingReceiver timeReceiver;
	
	private LinearLayout container;

	private TextView title;

	private CheckBox dateCheck;
	private CheckBox timeCheck;
	private CheckBox repeatCheck;

	EditText dateStartEdit;
	EditText dateEndEdit;

	EditText timeStartEdit;
	EditText timeEndEdit;
	
	EditText repeatStartEdit;
	EditText repeatEndEdit;

	@Override
	public int getLayoutId() {
		return R.layout.screen_timing_onfragment;
	}

	@Override
	public void findViews() {
		container = (LinearLayout) findViewById(R.id.closebtn_bt);
		title = (TextView) findViewById(R.id.title_tv);
		
		dateCheck = (CheckBox) findViewById(R.id.timing_checkbox_date);
		timeCheck = (CheckBox) findViewById(R.id.timing_checkbox_time);
		repeatCheck = (CheckBox) findViewById(R.id.checkbox_repeat);

		dateStartEdit = (EditText) findViewById(R.id.timing_start_date_et);
		dateEndEdit = (EditText) findViewById(R.id.timing_end_date_et);

		timeStartEdit = (EditText) findViewById(R.id.timing_start_time_et);
		timeEndEdit = (EditText) findViewById(R.id.timing_end_time_et);

		repeatStartEdit = (EditText) findViewById(R.id.repeat_beginning_et);
		repeatEndEdit = (EditText) findViewById(R.id.repeat_end_et);
		
		saveButton = (Button) findViewById(R.id.save_btn);
	}

	@Override
	public void initData() {
		firstDate = new Date();
		secondDate = new Date();
		thirdDate = new Date();
		
		fourthDate = new Date();
		fifthDate = new Date();
		
		lastDate = new Date();
		
		title.setText("定时开关屏");
		container.setOnClickListener(new ScreenTimingCloseListener(this));
		
		bindListeners();
		
		// Registered in initData and unregistered in onDestroy, so picks are received for the
		// whole life of the screen.
		registerTimeReceiver();
	}
	
	/**
	 * 注册广播
	 */
	private void registerTimeReceiver() {
		timeReceiver = new ScreenTimingReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.obvarix.lingxin.screen.settime");
		registerReceiver(timeReceiver, filter);
	}
	
	private void bindListeners() {
		dateStartEdit.setOnClickListener(this);
		dateEndEdit.setOnClickListener(this);
		
		timeStartEdit.setOnClickListener(this);
		timeEndEdit.setOnClickListener(this);
		
		repeatStartEdit.setOnClickListener(this);
		repeatEndEdit.setOnClickListener(this);
		
		saveButton.setOnClickListener(this);
		dateCheck.setOnCheckedChangeListener(new TimingDateToggleListener(this));
		
		timeCheck.setOnCheckedChangeListener(new TimingTimeToggleListener(this));
		repeatCheck.setOnCheckedChangeListener(new TimingRepeatToggleListener(this));
	}
	
	/**
	 * && binds tighter than ||, so each section passes when its box is unchecked or both of its
	 * fields have text. For example, a checked date box with an empty end field makes the whole
	 * result false. Only the text is checked, not the order of the dates.
	 */
	private boolean isInputValid() {
		return (!dateCheck.isChecked() || !TextUtils.isEmpty(dateStartEdit.getText()) && !TextUtils.isEmpty(dateEndEdit.getText())) && 
				(!timeCheck.isChecked() ||!TextUtils.isEmpty(timeStartEdit.getText()) && !TextUtils.isEmpty(timeEndEdit.getText())) && 
				(!repeatCheck.isChecked() ||!TextUtils.isEmpty(repeatStartEdit.getText()) && !TextUtils.isEmpty(repeatEndEdit.getText()));
	}
	
	EditText getEditText(int type) {
		EditText local;
		
		switch (type) {
		case 2:
			local = dateStartEdit;
			break;
		case 3:
			local = dateEndEdit;
			break;
		case 4:
			local = timeStartEdit;
			break;
		case 5:
			local = timeEndEdit;
			break;
		case 6:
			local = repeatStartEdit;
			break;
		// Any code other than 2 to 6, including 7, returns the repeat end field.
		default:
			local = repeatEndEdit;
			break;
		}
		
		return local;
	}
	
	/**
	 * Each code sets only its own date: 2 to 6 set first to fifth, 7 sets lastDate.
	 */
	void setTimeByField(long time, int field) {
		
		switch (field) {
		case 2:
			firstDate.setTime(time);
			break;
		case 3:
			secondDate.setTime(time);
			break;
		case 4:
			thirdDate.setTime(time);
			break;
		case 5:
			fourthDate.setTime(time);
			break;
		case 6:
			fifthDate.setTime(time);
			break;
		case 7:
			lastDate.setTime(time);
			break;
		}
	}
	
	/**
	 * 将时间显示到输入框
	 * 
	 * @param time
	 *            用于更新时间控件
	 * @param text
	 *            显示时间的输入框
	 */
	void showTime(long time, EditText text) {

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(time));

		// Calendar months start at 0, hence the + 1: March comes back as 2 and is shown as 3.
		text.setText(String.format(getString(R.string.date_time_long_format),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
				calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE)));
	}

	@Override
	public void onClick(View v) {
		DateTimeDialogFragment dialog = null;

		switch (v.getId()) {
		case R.id.timing_start_date_et:
			dialog = DateTimeDialogFragment.newInstance(2);
			break;
		case R.id.timing_end_date_et:
			dialog = DateTimeDialogFragment.newInstance(3);
			break;
		case R.id.timing_start_time_et:
			dialog = DateTimeDialogFragment.newInstance(4);
			break;
		case R.id.timing_end_time_et:
			dialog = DateTimeDialogFragment.newInstance(5);
			break;
		case R.id.repeat_beginning_et:
			dialog = DateTimeDialogFragment.newInstance(6);
			break;
		case R.id.repeat_end_et:
			dialog = DateTimeDialogFragment.newInstance(7);
			break;
		// A save with invalid input shows a toast and returns; a valid one is sent, and no picker
		// dialog opens in either case.
		case R.id.save_btn:
			if(isInputValid()) {
				submit();
			} else {
				ToastUtil.showToastOnCurrent("日期填写错误,请重新填写");
				return;
			}
			break;
		}

		if (dialog != null) {
			dialog.show(getFragmentManager(), null);
		}
	}

	private void submit() {
		// Order matters: the switch states are date, time, repeat, and the dates follow the fields
		// for codes 2 to 7.
		boolean[] enableds = {dateCheck.isChecked(), timeCheck.isChecked(), repeatCheck.isChecked()};
		Date[] dates = {firstDate, secondDate, thirdDate, fourthDate, fifthDate, lastDate};
		
		ScreenConfigReqModel model = new ScreenConfigReqModel();
		model.setScreenConfigBean(ScreenConfigBean.getPowerTimeReqBean(enableds, 
				dates, DisplayManager.getScreenModel().getIndex()));
		
		// Built from the controller port and IP stored in DisplayManager's net config.
		NetworkManager networkManager = NetworkManager.getInstance(
				DisplayManager.getNetConfig().getControllerPort(),
				DisplayManager.getNetConfig().getControllerIP(), 5000);
		
		MessageDialog dialog = MessageDialog.newInstance(MessageDialog.FLAG_LOADING, 
				getString(R.string.submit_ing));
		
		networkManager.sendScreenConfig(model, new ScreenConfigCallback(this, dialog));
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		
		// null when SplashGuardActivity finished this screen before its setup
		if (timeReceiver != null) {
			unregisterReceiver(timeReceiver);
		}
	}
}

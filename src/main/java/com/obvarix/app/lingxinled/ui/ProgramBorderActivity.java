/*
 * Edits the border of one program, chosen by the program_index intent extra: single- or
 * multi-color border type and speed. setupViews loads the program and its border, fills the three
 * spinners, binds listeners and then writes the border's values into the controls. onPause
 * attaches the border to the program, and onStop takes the speed from its spinner and saves the
 * whole display config.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.bean.enums.MultiColorBorderType;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.bean.enums.SingleColorBorderType;
import com.obvarix.app.lingxinled.bean.enums.Speed;
import com.obvarix.app.lingxinled.bean.zone.BorderModel;
import com.obvarix.app.lingxinled.codec.DisplayManager;

public class ProgramBorderActivity extends SplashGuardActivity {

	private ProgramModel program;
	BorderModel border;
	private TextView titleView;
	private LinearLayout backLayout;

	private RadioButton singleColorRadio;
	private RadioButton multiColorRadio;
	private RadioGroup borderTypeGroup;
	Spinner singleColorSpinner;
	Spinner multiColorSpinner;
	private Spinner speedSpinner;

	@Override
	public int getLayoutId() {
		return R.layout.program_border_activity;
	}

	@Override
	public void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.title_back_layout);
		titleView = (TextView) findViewById(R.id.title_center);
		findViewById(R.id.name_edittext).setVisibility(View.GONE);
		findViewById(R.id.name_label).setVisibility(View.GONE);

		singleColorRadio = (RadioButton) findViewById(R.id.single_color);
		multiColorRadio = (RadioButton) findViewById(R.id.muti_color);
		borderTypeGroup = (RadioGroup) findViewById(R.id.border_type);
		singleColorSpinner = (Spinner) findViewById(R.id.single_border_spinner);
		multiColorSpinner = (Spinner) findViewById(R.id.muti_border_spinner);
		speedSpinner = (Spinner) findViewById(R.id.speed_spinner);
	}

	@Override
	public void setupViews() {
		// -1 means no index was passed, and the activity is finished.
		int programIndex = getIntent().getIntExtra("program_index", -1);
		if(programIndex != -1){
			program = DisplayManager.getProgramModel(programIndex);
			// A program without a border gets a new BorderModel, which only becomes the program's
			// border when onPause stores it.
			border = program.getProgramBorder() != null
					            ? program.getProgramBorder() : new BorderModel();
		}
		else {
			finish();
		}

		LayoutInflater inflater = LayoutInflater.from(context);
		BorderResAdapter singleBorderResAdapter =
				new BorderResAdapter(inflater,
						SingleColorBorderType.getBorderResArray(),
						SingleColorBorderType.getWidthArray());
		singleColorSpinner.setAdapter(singleBorderResAdapter);
		BorderResAdapter multiColorBorderResAdapter =
				new BorderResAdapter(inflater,
						MultiColorBorderType.getBorderResArray(),
						MultiColorBorderType.getWidthArray());
		multiColorSpinner.setAdapter(multiColorBorderResAdapter);
		ArrayAdapter<String> speedAdapter = new ArrayAdapter<String>(context, R.layout.speed_spinner_item, Speed.getSpeedArray());
		speedSpinner.setAdapter(speedAdapter);

		// Listeners are bound before refreshUi, so the check and selections it makes can reach
		// them; for example, a changed radio button notifies ColorModeChangeListener.
		bindListeners();
		refreshUi();
	}

	private void bindListeners() {
		backLayout.setOnClickListener(new ProgramBorderCloseListener(this));
		//listeners
		borderTypeGroup.setOnCheckedChangeListener(new ColorModeChangeListener(this));
		singleColorSpinner.setOnItemSelectedListener(new SingleColorTypeListener(this));
		multiColorSpinner.setOnItemSelectedListener(new MultiColorTypeListener(this));
		speedSpinner.setOnItemSelectedListener(new SpeedSelectedListener(this));
	}

	private void refreshUi() {
		titleView.setText(program.getName() + " 边框编辑");
		// A single-color border checks single_color, and any other border checks muti_color.
		borderTypeGroup.check(border.isSingleColor() ? R.id.single_color : R.id.muti_color);
		speedSpinner.setSelection(Speed.getIndexByValue(border.getSpeed()));
		singleColorSpinner.setSelection(border.getmSingleColorBorderType().index);
		multiColorSpinner.setSelection(border.getmMultiColorBorderType().index);

		// Only the spinner that matches the current color mode can be used.
		singleColorSpinner.setEnabled(border.isSingleColor());
		multiColorSpinner.setEnabled(!border.isSingleColor());

		//仅双色屏可选多彩边框
		multiColorRadio.setEnabled(DisplayManager.getScreenModel().
				getScreenConfigBean().getScreenColorMode() == ScreenColorMode.DOUBLE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onPause runs before onStop, so the border is attached to the program before
		// saveBorderSettings writes the config.
		if(program != null)
			program.setProgramBorder(border);
	}
	//在stop时保存数据
	@Override
	protected void onStop() {
		super.onStop();
		saveBorderSettings();
	}

	private void saveBorderSettings(){
		//保存速度
		int speedValueAtIndex = Speed.getValueAt(speedSpinner.getSelectedItemPosition());
		border.setSpeed(speedValueAtIndex);

		DisplayManager.saveDisplayConfig(this, new EmptySaveCallback(ProgramBorderActivity.this));
	}
}

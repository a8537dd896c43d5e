/*
 * Settings page for one program's digit clock: it loads the program's DigitClockModel from
 * DisplayManager, mirrors it into radio groups, checkboxes and spinners, and then attaches one
 * listener object per control. Each listener edits the shared model and writes it back with
 * DisplayManager.setDigitClockModel. The listeners read programIndex, model and the widget fields
 * directly, which is why those fields are package-private. initData relies on the widgets that
 * initView looks up.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.enums.FontSize;
import com.obvarix.app.lingxinled.bean.enums.OrientationType;
import com.obvarix.app.lingxinled.bean.zone.DigitClockModel;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.app.obvarix.tianwanframe.ui.BaseFragment;
import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.app.obvarix.tianwanframe.util.DebugLog;

public class DigitClockSettingsFragment extends BaseFragment {
	/**
	 * Index of the program being edited, read from the key_program argument; -1 means the argument
	 * was absent.
	 */
	int programIndex;
	/**
	 * Shared with every listener, which compares incoming widget values against it and skips
	 * saving when they match.
	 */
	DigitClockModel model;
	private RadioGroup orientationGroup;
	private RadioGroup alignGroup;
	private RadioButton leftRadio;
	private RadioButton rightRadio;
	public CheckBox showCheck;
	CheckBox weekCheck;
	CheckBox dateCheck;
	CheckBox timeCheck;
	Spinner weekSpinner;
	Spinner dateSpinner;
	Spinner timeSpinner;
	private Spinner fontSpinner;

	private void bindListeners() {
		alignGroup
				.setOnCheckedChangeListener(new AlignHorizontalChangeListener(
						this));
		showCheck
				.setOnCheckedChangeListener(new DisplayToggleListener(
						this));
		orientationGroup
				.setOnCheckedChangeListener(new OrientationChangeListener(
						this));
		weekCheck
				.setOnCheckedChangeListener(new WeekShowToggleListener(
						this));
		dateCheck
				.setOnCheckedChangeListener(new DateShowToggleListener(
						this));
		timeCheck
				.setOnCheckedChangeListener(new TimeShowToggleListener(
						this));
		weekSpinner.setOnItemSelectedListener(new WeekTypeSelectListener(
				this));
		dateSpinner.setOnItemSelectedListener(new DateTypeSelectListener(
				this));
		timeSpinner.setOnItemSelectedListener(new TimeTypeSelectListener(
				this));
		fontSpinner.setOnItemSelectedListener(new FontSizeSelectListener(
				this));

	}

	/**
	 * The week, date and time toggle listeners call this after their checkbox has already changed,
	 * so false means that change just unchecked the last shown field.
	 */
	final boolean isAnyTimeFieldShown() {
		return weekCheck.isChecked() || timeCheck.isChecked()
				|| dateCheck.isChecked();
	}

	@Override
	protected void dispatchLazyLoad() {
		// Once listeners are bound, a change of checkbox state here runs DisplayToggleListener.
		showCheck.setChecked(model.isShow());
		super.dispatchLazyLoad();
	}

	/**
	 * Copies every model value into its widget; spinner selections use each enum's index getter,
	 * while the select listeners map a position back through values()[position].
	 */
	public void updateViews() {
		switch (model.getAlignHorizontal()) {
		case LEFT:
			alignGroup.check(R.id.rb_left);
			break;
		case RIGHT:
			alignGroup.check(R.id.rb_right);
			break;
		default:
			break;
		}
		// Any orientation other than SINGLE checks the multi-line button.
		orientationGroup
				.check(model.getmOrientationType() == OrientationType.SINGLE ? R.id.rb_single
						: R.id.rb_multi);
		weekCheck.setChecked(model.isWeekShow());
		dateCheck.setChecked(model.isDateShow());
		timeCheck.setChecked(model.isTimeShow());
		// Each type spinner is enabled only while its field is shown, the same rule the toggle
		// listeners keep.
		weekSpinner.setEnabled(model.isWeekShow());
		dateSpinner.setEnabled(model.isDateShow());
		timeSpinner.setEnabled(model.isTimeShow());
		weekSpinner.setSelection(model.getWeekType().getTypeIndex());
		dateSpinner.setSelection(model.getDateType().getTypeIndex());
		timeSpinner.setSelection(model.getTimeType().getTypeIndex());
		fontSpinner.setSelection(model.getFontSize().getIndex());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_digit_clock_settings;
	}

	@Override
	protected void initView() {
		orientationGroup = (RadioGroup) rootView
				.findViewById(R.id.orientation_group);
		leftRadio = (RadioButton) rootView.findViewById(R.id.rb_left);
		rightRadio = (RadioButton) rootView.findViewById(R.id.rb_right);
		alignGroup = (RadioGroup) rootView.findViewById(R.id.align_group);
		dateCheck = (CheckBox) rootView.findViewById(R.id.date_show_box);
		weekCheck = (CheckBox) rootView.findViewById(R.id.week_show_box);
		timeCheck = (CheckBox) rootView.findViewById(R.id.time_show_box);
		showCheck = (CheckBox) rootView.findViewById(R.id.digit_show_box);
		dateSpinner = (Spinner) rootView.findViewById(R.id.date_type_spinner);
		weekSpinner = (Spinner) rootView.findViewById(R.id.week_type_spinner);
		timeSpinner = (Spinner) rootView.findViewById(R.id.time_type_spinner);
		fontSpinner = (Spinner) rootView.findViewById(R.id.font_size);

	}

	@Override
	protected void initData() {
		layoutInflater = LayoutInflater.from(getActivity());
		weekSpinner.setAdapter(new ArrayAdapter<String>(getActivity(),
				R.layout.spinner_item, getResources()
						.getStringArray(R.array.week_type_array)));
		dateSpinner.setAdapter(new ArrayAdapter<String>(getActivity(),
				R.layout.spinner_item, getResources()
						.getStringArray(R.array.date_type_array)));
		timeSpinner.setAdapter(new ArrayAdapter<String>(getActivity(),
				R.layout.spinner_item, getResources()
						.getStringArray(R.array.time_type_array)));
		// Font sizes come from FontSize itself rather than from a string array resource.
		fontSpinner.setAdapter(new ArrayAdapter<String>(getActivity(),
				R.layout.spinner_item,
				FontSize.getFontSizeArray()));
		// A missing argument gives -1, which stops setup with a toast before any listener is
		// bound, so later edits on the page save nothing.
		programIndex = getArguments().getInt("key_program", -1);
		if (programIndex != -1) {
			model = DisplayManager.getProgramModel(programIndex)
					.getmDigitClockModel();
			// Filling the widgets before bindListeners keeps the checkbox and radio updates from
			// reaching the listeners; spinner selection events may still arrive later, and their
			// equality checks make them no-ops.
			updateViews();
		} else {
			ToastUtil.showToastOnCurrent("不存在这条字幕");
			return;
		}
		bindListeners();
		// The model is written back once on every load, even when nothing was edited.
		DisplayManager.setDigitClockModel(context,programIndex,model);
		// If this changes the checkbox state, DisplayToggleListener also runs, so
		// setDigitClockShow can be called twice in a row.
		showCheck.setChecked(model.isShow());
		DisplayManager.setDigitClockShow(context,model.isShow(),programIndex);
	}
	@Override
	public void onStop() {
		super.onStop();
		DebugLog.logInfo("DigitClock-stop==77777");
	}
	@Override
	public void onResume() {
		super.onResume();
	}
}

/*
 * Settings screen for one program's analog clock: initView looks up the widgets, and initData
 * reads the program index from the arguments, loads the clock model, fills the widgets through
 * refreshViews and only then attaches the listeners. Each listener writes its change back into the
 * shared model field and stores it through DisplayManager. The listener classes read the
 * package-visible fields model, programIndex, the text edit and the two type spinners directly, so
 * these must be set before any listener runs.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.app.obvarix.tianwanframe.ui.BaseFragment;
import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.enums.FontSize;
import com.obvarix.app.lingxinled.bean.zone.AnalogClockModel;
import com.obvarix.app.lingxinled.codec.DisplayManager;

public class AnalogClockSettingsFragment extends BaseFragment {

	private RadioButton alignLeftButton;
	private RadioButton alignRightButton;
	private RadioGroup alignGroup;
	EditText fixTextEdit;
	private Spinner fontSizeSpinner;
	private CheckBox fixShowCheck;
	private CheckBox dateShowCheck;
	private CheckBox weekShowCheck;
	private CheckBox analogShowCheck;
	Spinner dateTypeSpinner;
	Spinner weekTypeSpinner;
	/**
	 * Model edited by every listener of this screen; it is loaded in initData and stored again
	 * after each change.
	 */
	AnalogClockModel model;
	/**
	 * Analog clock model taken from the program model; only its show flag is used here, to set the
	 * show check box.
	 */
	private AnalogClockModel analogModel;
	/**
	 * Index of the edited program, -1 when the arguments do not carry it.
	 */
	int programIndex;

	@Override
	protected int getLayoutId() {
		return R.layout.frag_settings_analogclock;
	}

	@Override
	protected void initView() {
		alignLeftButton = (RadioButton) rootView.findViewById(R.id.align_left_radio);
		alignRightButton = (RadioButton) rootView.findViewById(R.id.align_right_radio);
		alignGroup = (RadioGroup)rootView.findViewById(R.id.align_horizontal_group);
		fixTextEdit = (EditText)rootView.findViewById(R.id.fix_text_edit);
		fontSizeSpinner = (Spinner) rootView.findViewById(R.id.font_size_spin);
		fixShowCheck = (CheckBox) rootView.findViewById(R.id.fix_text_check);
		dateShowCheck = (CheckBox) rootView.findViewById(R.id.date_show_check);
		weekShowCheck = (CheckBox) rootView.findViewById(R.id.week_show_check);
		analogShowCheck = (CheckBox) rootView.findViewById(R.id.show_analogclock_check);
		dateTypeSpinner = (Spinner) rootView.findViewById(R.id.date_type_spin);
		weekTypeSpinner =(Spinner) rootView.findViewById(R.id.week_type_spin);
	}
	

	@Override
	protected void initData() {
		// With -1 the else branch below shows a toast and returns before any listener is bound or
		// the model is stored.
		programIndex = getArguments().getInt("key_program" ,-1);
		DebugLog.logDebug(programIndex + "programIndex");
		dateTypeSpinner.setAdapter(new ArrayAdapter<String>(getActivity(),
				R.layout.item_spin_settings, getResources().getStringArray(R.array.date_type_array)));
		weekTypeSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), 
				R.layout.item_spin_settings, getResources().getStringArray(R.array.week_type_array)));
		fixTextEdit.setEnabled(fixShowCheck.isChecked());
		if (programIndex != -1) {
			model = DisplayManager.getAnalogClockModel(getActivity(), programIndex);
			analogModel = DisplayManager.getProgramModel(programIndex).getmAnalogclockModel();	
			// refreshViews runs before bindListeners, so setting the widgets from the model does
			// not fire the listeners and write the model back.
			refreshViews();
		} else {
			ToastUtil.showToastOnCurrent("时钟不存在");
			return;
		}
		bindListeners();
		// Stores the loaded model once, before the user has changed anything.
		DisplayManager.setAnalogClockModel(context, programIndex, model);
		// Checked after the listeners are bound, so a changed state runs AnalogShowCheckListener;
		// the next line stores the show flag either way.
		analogShowCheck.setChecked(analogModel.isShow());
		DisplayManager.setAnalogClockShow(context, analogModel.isShow(), programIndex);
		
	}

	
	public void refreshViews(){
		switch (model.getAlignHorizontal()) {
		case LEFT:
			alignGroup.check(R.id.align_left_radio);
			break;
		case RIGHT:
			alignGroup.check(R.id.align_right_radio);
			break;
		default:
			break;
		}
		fixTextEdit.setText(model.getFixText());
		fixShowCheck.setChecked(model.isFixShow());
		weekShowCheck.setChecked(model.isWeekShow());
		dateShowCheck.setChecked(model.isDateShow());
		weekTypeSpinner.setEnabled(weekShowCheck.isChecked());
		dateTypeSpinner.setEnabled(dateShowCheck.isChecked());
		fixTextEdit.setEnabled(fixShowCheck.isChecked());
		// Spinner positions come from getTypeIndex of the date and week types, so the array
		// resources must list the types in that index order.
		dateTypeSpinner.setSelection(model.getDateType().getTypeIndex());
		weekTypeSpinner.setSelection(model.getWeekType().getTypeIndex());
		
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	private void bindListeners() {
		alignGroup.setOnCheckedChangeListener(new AlignHorizontalListener(this));
		fixTextEdit.addTextChangedListener(new FixTextWatcher(this));
		fontSizeSpinner.setAdapter(new ArrayAdapter<String>(getActivity(),
	                R.layout.item_spin_settings, FontSize.getFontSizeArray()));
		// The selection is set before the listener is attached on the next line, so the initial
		// position does not write the model.
		fontSizeSpinner.setSelection(FontSize.getIndexByValue(model.getFontSize()), false);
		fontSizeSpinner.setOnItemSelectedListener(new FontSizeItemListener(this));
		fixShowCheck.setOnCheckedChangeListener(new FixShowCheckListener(this));
		analogShowCheck.setOnCheckedChangeListener(new AnalogShowCheckListener(this));
		weekShowCheck.setOnCheckedChangeListener(new WeekShowCheckListener(this));
		dateShowCheck.setOnCheckedChangeListener(new DateShowCheckListener(this));
		weekTypeSpinner.setOnItemSelectedListener(new AnalogWeekTypeSelectListener(this));
		dateTypeSpinner.setOnItemSelectedListener(new AnalogDateTypeSelectListener(this));
	}

	@Override
	protected void dispatchLazyLoad() {
		// Resyncs the show check box with the program's analog model on each lazy load; a changed
		// state runs AnalogShowCheckListener.
		analogShowCheck.setChecked(analogModel.isShow());
		
		super.dispatchLazyLoad();
	}
	
}

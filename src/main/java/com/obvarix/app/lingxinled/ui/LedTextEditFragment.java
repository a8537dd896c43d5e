/*
 * Edits one subtitle's text and display settings. initData reads the program and subtitle indices
 * from the arguments, gives each spinner its adapter, loads the MixModel from DisplayManager,
 * copies its values into the views through refreshViews and only then attaches the listener
 * classes. Those listeners write each change back into the shared mixModel or ledText and save the
 * model through DisplayManager. The package-private fields exist so the listeners can reach the
 * model, the indices and the controls they enable or disable. initData relies on the views that
 * initView looks up.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.app.obvarix.tianwanframe.ui.BaseFragment;
import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.app.obvarix.tianwanframe.util.DebugLog;
import com.app.obvarix.tianwanframe.widget.TWEditText;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.enums.Color;
import com.obvarix.app.lingxinled.bean.enums.EffectType;
import com.obvarix.app.lingxinled.bean.enums.Font;
import com.obvarix.app.lingxinled.bean.enums.FontSize;
import com.obvarix.app.lingxinled.bean.enums.MultiColorBorderType;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.bean.enums.SingleColorBorderType;
import com.obvarix.app.lingxinled.bean.enums.Speed;
import com.obvarix.app.lingxinled.bean.zone.MixModel;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.subview.LEDText;

public class LedTextEditFragment extends BaseFragment {
    /**
     * Position of the program and subtitle being edited, or -1 when the argument is missing; the
     * listeners pass both to DisplayManager.setMixModel along with the model.
     */
    int programIndex;
    int subtitleIndex;
    /**
     * Loaded in initData and changed in place by the listeners, so it has to be set before
     * bindListeners runs.
     */
    MixModel mixModel;
    /**
     * Text part of mixModel, taken from getmLEDText(). The bold, italic and underline listeners
     * change it directly, while LedTextWatcher goes through mixModel.getmLEDText() instead.
     */
    LEDText ledText;
    
	// stayTime,content ...
	TWEditText stayTimeEditText;
	private ImageView stayTimeClearIcon;
	private TWEditText contentEditText;
	private ImageView contentClearIcon;
	    
	// move speed
	private Spinner speedSpinner;
	
	private Spinner effectSpinner;
	  
	// bold italic underline ...
	private Spinner colorSpinner;
    private Spinner fontSizeSpinner;
    private Spinner fontSpinner;
    private CheckBox underlineCheckBox;
    private CheckBox italicCheckBox;
    private CheckBox boldCheckBox;
    
    // border
    Spinner borderSpeedSpinner;
    private CheckBox frameCheckBox;
    RadioGroup borderModeGroup;
    RadioButton singleColorRadio;
    RadioButton multiColorRadio;
    Spinner singleBorderSpinner;
    Spinner multiBorderSpinner;
    
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_led_text_edit;
	}

	@Override
	protected void initView() {
		stayTimeEditText = (TWEditText) rootView.findViewById(R.id.edit_text_stay_time);
		speedSpinner = (Spinner) rootView.findViewById(R.id.spinner_move_speed);
		effectSpinner = (Spinner) rootView.findViewById(R.id.spinner_effect_type);
		colorSpinner = (Spinner) rootView.findViewById(R.id.spinner_color);
		fontSizeSpinner = (Spinner) rootView.findViewById(R.id.spinner_font_size);
		fontSpinner = (Spinner) rootView.findViewById(R.id.spinner_font);
		underlineCheckBox = (CheckBox) rootView.findViewById(R.id.check_underline);
		italicCheckBox = (CheckBox) rootView.findViewById(R.id.check_italic);
		boldCheckBox = (CheckBox) rootView.findViewById(R.id.check_bold);
		contentEditText = (TWEditText) rootView.findViewById(R.id.edit_text_content);
		stayTimeClearIcon = (ImageView) rootView.findViewById(R.id.icon_stay_time_clear);
		contentClearIcon = (ImageView) rootView.findViewById(R.id.icon_content_clear);
		
		frameCheckBox = (CheckBox) rootView.findViewById(R.id.check_frame);
		borderModeGroup = (RadioGroup) rootView.findViewById(R.id.group_border_mode);
		singleColorRadio = (RadioButton) rootView.findViewById(R.id.radio_single_color);
		multiColorRadio = (RadioButton) rootView.findViewById(R.id.radio_multi_color);
		singleBorderSpinner = (Spinner) rootView.findViewById(R.id.spinner_single_color_border);
		multiBorderSpinner = (Spinner) rootView.findViewById(R.id.spinner_multi_color_border);
		borderSpeedSpinner = (Spinner) rootView.findViewById(R.id.spinner_border_move_speed);
	}
	
	/**
	 * Copies mixModel and ledText into the views and sets which controls are enabled. Spinner
	 * positions come from index lookups on the enums, so each adapter has to list its items in the
	 * matching order. The listeners compare against the stored value before saving, so selection
	 * and check callbacks that merely echo these values change nothing.
	 */
	public void refreshViews() {
		// 速度
		speedSpinner.setSelection(Speed.getIndexByValue(mixModel.getMoveSpeed()));
		borderSpeedSpinner.setSelection(Speed.getIndexByValue(mixModel.
				getmBorderModel().getSpeed()));
		// 停留时间
		stayTimeEditText.setText("" + mixModel.getStayTime());
		// 文字内容
		contentEditText.setText(ledText.getContent());
		// 加粗、斜体、下划线
		boldCheckBox.setChecked(ledText.isBold());
		italicCheckBox.setChecked(ledText.isItalic());
		underlineCheckBox.setChecked(ledText.isUnderline());
		// 字体下拉列表
		fontSpinner.setSelection(ledText.getTextFont().value);
		fontSizeSpinner.setSelection(ledText.getFontSize().index);
		// 特效
		effectSpinner.setSelection(EffectType.getIndex(mixModel.getmEffectType()));
		// 颜色
		//判断当前屏幕是单色还是双色
		if (DisplayManager.getScreenModel().getScreenConfigBean().getScreenColorMode() == 
				ScreenColorMode.SINGLE) {
			// A single-color screen pins the color spinner to its first entry and locks it; on
			// other screens the stored text color's index is selected.
			colorSpinner.setSelection(0);
			colorSpinner.setEnabled(false);
		} else {
			colorSpinner.setSelection(mixModel.getTextColor().getIndex());
		}
		
		frameCheckBox.setChecked(mixModel.isFramed());
		// check() selects the radio for the stored border mode; BorderModeChangeListener ignores
		// this echo because the mode already matches.
		borderModeGroup.check(mixModel.getmBorderModel().isSingleColor() 
				? R.id.radio_single_color : R.id.radio_multi_color);
		multiBorderSpinner.setSelection(mixModel.getmBorderModel().
				getmMultiColorBorderType().index);
		singleBorderSpinner.setSelection(mixModel.getmBorderModel().
				getmSingleColorBorderType().index);
		//判断当前屏幕是单色还是双色
		singleColorRadio.setEnabled(mixModel.isFramed());
		// Multi-color borders are offered only when a frame is on and the screen is in DOUBLE
		// mode.
		multiColorRadio.setEnabled(mixModel.isFramed() 
				&& DisplayManager.getScreenModel().getScreenConfigBean().getScreenColorMode() == 
				ScreenColorMode.DOUBLE);
		borderModeGroup.setEnabled(mixModel.isFramed());
		borderSpeedSpinner.setEnabled(mixModel.isFramed());
		// With a frame on, exactly one style spinner is enabled, the one matching the stored
		// border mode; without a frame, both are disabled.
		multiBorderSpinner.setEnabled(mixModel.isFramed() 
				&& !mixModel.getmBorderModel().isSingleColor());
		singleBorderSpinner.setEnabled(mixModel.isFramed()
				&& mixModel.getmBorderModel().isSingleColor());
	}
	
	  /**
	   * Both indices default to -1 when the argument is absent. A -1 in either one means no
	   * subtitle is loaded, so a toast is shown and the rest of the setup is skipped.
	   */
	  @Override
	protected void initData() {
		// Requires arguments to be set on the fragment. The keys "key_program" and "key_subtitle"
		// supply the two indices.
		programIndex = getArguments().getInt("key_program", -1);
		DebugLog.logDebug(programIndex + "：programIndex");
		subtitleIndex = getArguments().getInt("key_subtitle", -1);
		DebugLog.logDebug(subtitleIndex + "：subTitleIndex");
		// 配置文字输入框
		contentEditText.bindClearIcon(contentClearIcon);
		// 配置移动速度
		speedSpinner.setAdapter(new ArrayAdapter<String>(getActivity(),
				R.layout.simple_spinner_item, Speed.getSpeedArray()));
		// 停留时间
		stayTimeEditText.bindClearIcon(stayTimeClearIcon);
		// The border speed spinner uses the same Speed list as the move speed spinner, so both
		// listeners map positions back with Speed.getValueAt.
		borderSpeedSpinner.setAdapter(new ArrayAdapter<String>(getActivity(),
				R.layout.simple_spinner_item, Speed.getSpeedArray()));
		// 字体
		fontSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), 
				R.layout.simple_spinner_item, Font.getFontNameArray()));
		// 字体大小
		fontSizeSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), 
				R.layout.simple_spinner_item, FontSize.getFontSizeArray()));
		// 特效类型
		effectSpinner.setAdapter(new ArrayAdapter<String>(getActivity(),
				R.layout.simple_spinner_item, EffectType.getDescArray()));
		// 字体颜色
		colorSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), 
				R.layout.simple_spinner_item, Color.getColorArray()));
		// 双色边框样式、单色边框样式
		singleBorderSpinner.setAdapter(new BorderResAdapter(LayoutInflater.from(
				context), SingleColorBorderType.getBorderResArray(),
				SingleColorBorderType.getWidthArray()));
		// BorderResAdapter receives each border type's resource and width arrays. The select
		// listeners turn a position back into a type with values()[position], so the array order
		// must follow the enum order.
		multiBorderSpinner.setAdapter(new BorderResAdapter(LayoutInflater.from(context),
				MultiColorBorderType.getBorderResArray(), MultiColorBorderType.getWidthArray()));
		if (programIndex == -1 || subtitleIndex == -1) {
			ToastUtil.showToastOnCurrent("不存在这条字幕");
			return;
		} else {
			// 获取数据
			mixModel = DisplayManager.getMixModel(getActivity(),
					programIndex, subtitleIndex);
			// Kept as a field so the style toggle listeners can use the text without going through
			// mixModel.
			ledText = mixModel.getmLEDText();
			// Views are filled before bindListeners, so any selection callbacks that arrive later
			// carry the stored values and are filtered out by the listeners' change checks.
			refreshViews();
		}
		bindListeners();
		// Writes the freshly loaded model back once, after setup and before any user edit.
		DisplayManager.setMixModel(context, programIndex, subtitleIndex, mixModel);
	}
	
	  // bind listeners...
	  private void bindListeners() {
		  contentEditText.addTextChangedListener(new LedTextWatcher(this));
		  // 滚动速度
		  speedSpinner.setOnItemSelectedListener(new MoveSpeedSelectListener(
				  this));
		  borderSpeedSpinner.setOnItemSelectedListener(new BorderSpeedSelectListener(
				  this));
		  // setFocusChangeListener is a TWEditText method; the stay time is committed only when
		  // the field loses focus, not on each keystroke.
		  stayTimeEditText.setFocusChangeListener(new StayTimeFocusListener(this));
		  // 加粗、斜体、下划线
		  boldCheckBox.setOnCheckedChangeListener(new BoldToggleListener(this));
		  italicCheckBox.setOnCheckedChangeListener(new ItalicToggleListener(
				  this));
		  underlineCheckBox.setOnCheckedChangeListener(new UnderlineToggleListener(
				  this));
		  fontSpinner.setOnItemSelectedListener(new TextFontSelectListener(this));
		  // 字体大小
		  fontSizeSpinner.setOnItemSelectedListener(new TextFontSizeSelectListener(
				  this));
		  // 特效
		  effectSpinner.setOnItemSelectedListener(new EffectTypeSelectListener(
				  this));
		  // 字体颜色
		  colorSpinner.setOnItemSelectedListener(new TextColorSelectListener(
				  this));
		  frameCheckBox.setOnCheckedChangeListener(new FrameToggleListener(
				  this));
		  borderModeGroup.setOnCheckedChangeListener(new BorderModeChangeListener(
				  this));
		  // Besides the group's change listener, the multi-color radio gets a click listener,
		  // which only shows a toast when the screen is in single-color mode.
		  multiColorRadio.setOnClickListener(new SingleColorModeClickListener(this));
		  singleBorderSpinner.setOnItemSelectedListener(new SingleColorBorderSelectListener(
				  this));
		  multiBorderSpinner.setOnItemSelectedListener(new MultiColorBorderSelectListener(
				  this));
	  }
	  
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}

/*
 * Shows and edits the screen settings of the program picked by the "program_index" extra: size,
 * single or double color, string module, and OE and DA polarity. Everything is read from
 * DisplayManager.getScreenConfigBean in loadConfig. Each edit goes to a separate listener or
 * watcher that receives this activity. The work runs from onResume rather than initData, so the
 * screen is loaded and the listeners are attached again every time it comes to the front.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.enums.DAPolar;
import com.obvarix.app.lingxinled.bean.enums.OEPolar;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.bean.enums.StringModule;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.widget.MyToggleButton2;

public class ScreenConfigAactivity extends SplashGuardActivity  {

	Spinner moduleSpinner;
	String[] modeNames;
	ArrayAdapter<String> adapter;
	
	private EditText heightEdit;
	private EditText widthEdit;
	
	private RadioGroup colorGroup;
	RadioButton singleRadio;
	RadioButton doubleRadio;
	
	TextView oeText;
	TextView daText;
	
	MyToggleButton2 oeToggle;
	MyToggleButton2 daToggle;
	
	private ImageView backImage;
	
	ScreenConfigBean config;
	private int programIndex;
	/**
	 * Kept as read from the config even when neither radio matches it, and used to build the
	 * module list.
	 */
	ScreenColorMode colorMode;
	OEPolar oePolar;
	DAPolar daPolar;
	
	@Override
	public int getLayoutId() {
		return R.layout.screen_config_fragment;
	}

	@Override
	public void findViews() {
		moduleSpinner = (Spinner) findViewById(R.id.select_string_module);
		widthEdit = (EditText) findViewById(R.id.width_text);
		heightEdit = (EditText) findViewById(R.id.height_text);
		
		colorGroup = (RadioGroup) findViewById(R.id.color_radio);
		singleRadio = (RadioButton) findViewById(R.id.single);
		doubleRadio = (RadioButton) findViewById(R.id.twocolor);
		
		oeText = (TextView) findViewById(R.id.oe_text);
		
		daText = (TextView) findViewById(R.id.da_text);
		
		oeToggle = (MyToggleButton2) findViewById(R.id.oe_toggle);
		daToggle = (MyToggleButton2) findViewById(R.id.da_toggle);
		
		backImage = (ImageView) findViewById(R.id.setting_prev);
	}

	@Override
	public void initData() {
	}
	
	/**
	 * loadConfig runs before bindListeners, so on the first resume the setChecked, setSelection
	 * and setText calls happen before the new listeners are attached.
	 */
	public void init() {
		loadConfig();
		
		bindListeners();
		
		backImage.setOnClickListener(new ScreenConfigCloseListener(this));
	}
	
	private void bindListeners() {
		moduleSpinner.setOnItemSelectedListener(new ScreenConfigItemSelectedListener(this));
		oeToggle.setOnToggleButtonChangeListener(new ScreenOEPolarityListener(this));
		daToggle.setOnToggleButtonChangeListener(new ScreenDAPolarityListener(this));
		colorGroup.setOnCheckedChangeListener(new ScreenColorModeListener(this));
		heightEdit.addTextChangedListener(new HeightWatcher(this));
		widthEdit.addTextChangedListener(new WidthWatcher(this));
	}
	
	private void loadConfig() {
		// A missing extra gives -1, which goes to getScreenConfigBean as is.
		programIndex = getIntent().getIntExtra("program_index", -1); 
		config = DisplayManager.getScreenConfigBean(programIndex);
		colorMode = config.getScreenColorMode();
		
		if(colorMode == ScreenColorMode.SINGLE) {
			singleRadio.setChecked(true);
		} else if(colorMode == ScreenColorMode.DOUBLE){
			doubleRadio.setChecked(true);
		} else {
			singleRadio.setChecked(true);
		}
		
		// The spinner lists only the string modules for the current color mode, so the default
		// position is looked up by color and module id together.
		modeNames = StringModule.getStringNameArrayByColor(colorMode);
		adapter = new ArrayAdapter<String>(this, R.layout.spinner_string_module, modeNames);
		
		moduleSpinner.setAdapter(adapter);
		
		//set default selection
		int position = StringModule.getPositionByColorAndStringModuleId(config
				.getScreenColorMode(), config.getStringModule().getValue());
		moduleSpinner.setSelection(position, true);
		
		heightEdit.setText(String.valueOf(config.getScreenHeight()));
		widthEdit.setText(String.valueOf(config.getScreenWidth()));
		
		oePolar = config.getScreenOE();
		// The OE and DA labels and toggles both follow the POSITIVE check: POSITIVE shows the
		// positive text with the toggle open, and any other value shows the negative text.
		oeText.setText(oePolar == OEPolar.POSITIVE ? getString(R.string.oe_positive) :
							getString(R.string.oe_negative));
		oeToggle.setOpenState(oePolar == OEPolar.POSITIVE, 2);
		
		daPolar = config.getScreenDA();
		daText.setText(daPolar == DAPolar.POSITIVE ? getString(R.string.da_positive) :
							getString(R.string.da_negative));
		daToggle.setOpenState(daPolar == DAPolar.POSITIVE, 1);
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		init();
	}
}

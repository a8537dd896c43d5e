/*
 * Dialog that lets the user pick a brightness level on a seek bar and send it to the controller.
 * onCreateView inflates the layout and binds the listeners: the seek listener updates the label,
 * cancel dismisses, and confirm calls sendBrightness. sendBrightness builds a screen config
 * request for the current screen index and sends it through NetworkManager with a callback that
 * owns the progress dialog.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.command.ScreenConfigReqModel;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.net.NetworkManager;

public class BrightnessDialogFragment extends DialogFragment {

	/**
	 * Package-visible so the seek and send listeners can read them directly.
	 */
	TextView brightnessLabel;
	SeekBar brightnessBar;
	private Button confirmButton;
	private Button cancelButton;

	@SuppressLint("Override")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_brightness, container, false);
	    
		brightnessLabel = (TextView) rootView.findViewById(R.id.brightness_text);
		confirmButton = (Button)rootView.findViewById(R.id.button1);
		cancelButton = (Button)rootView.findViewById(R.id.button2);
		brightnessBar = (SeekBar) rootView.findViewById(R.id.brightness_bar);
		bindListeners();
		// Removes the title bar from the dialog window.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
	    return rootView;
	}

	private void bindListeners() {
		brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
	
		cancelButton.setOnClickListener(new DialogDismissListener(this));
		confirmButton.setOnClickListener(new BrightnessSendListener(this));
	}
	

	final void sendBrightness(int brightness) {

		// The loading dialog is only created here; the callback's onStart shows it.
		final MessageDialog messageDialog = MessageDialog.newInstance(MessageDialog.FLAG_LOADING, getString(R.string.progressing_txt));
		ScreenConfigReqModel  model = new ScreenConfigReqModel();
		model.setScreenConfigBean(ScreenConfigBean.getBrightnessReqBean(brightness, DisplayManager.getScreenModel().getIndex()));		    			
		// The controller port and IP come from DisplayManager's net config.
		NetworkManager.getInstance(DisplayManager.getNetConfig().getControllerPort(), DisplayManager.getNetConfig().getControllerIP(), 5000)
		.sendScreenConfig(model, new BrightnessSendCallback(this, messageDialog));
	}
}

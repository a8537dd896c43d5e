package com.obvarix.app.lingxinled.ui;

import android.view.View;

import com.obvarix.app.lingxinled.codec.DisplayManager;

/**
 * Commits the stay time when its field loses focus. The text is parsed as an int into the mix
 * model, which is then saved through DisplayManager.
 */
class StayTimeFocusListener implements View.OnFocusChangeListener{
	final LedTextEditFragment fragment;
	
	StayTimeFocusListener(LedTextEditFragment fragment) {
		this.fragment = fragment;
	}
	
	  @Override
	public void onFocusChange(View v, boolean hasFocus) {
		  if (!hasFocus) {
			  // An empty field is reset to "1" before parsing, so clearing the field stores a stay
			  // time of 1.
			  if ("".equals(fragment.stayTimeEditText.getText().toString())) {
				  fragment.stayTimeEditText.setText("1");
			  }
			  fragment.mixModel.setStayTime(Integer.parseInt(fragment.stayTimeEditText.getText().toString()));
			  DisplayManager.setMixModel(fragment.context, fragment.programIndex, 
						fragment.subtitleIndex, fragment.mixModel);
		  }
	  }
}

/*
 * Copies each edit of the content field into the LED text with newline characters removed, then
 * saves the mix model through DisplayManager. Unlike the other listeners, it saves on every change
 * without comparing against the old value.
 */
package com.obvarix.app.lingxinled.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvarix.app.lingxinled.codec.DisplayManager;

class LedTextWatcher implements TextWatcher{
	final LedTextEditFragment fragment;
	LedTextWatcher(LedTextEditFragment fragment) {
		this.fragment = fragment;
	}
	  @Override
	public void afterTextChanged(Editable s) {}
	  
	  
	  @Override
	public void beforeTextChanged(CharSequence s, int start, int count,
		      int after) {}
	
	  @Override
	public void onTextChanged(CharSequence s, int start, int before,
		      int count) {
		  String str = s.toString();
		  // Newlines are removed only from the stored copy: typing "a", Enter, "b" stores "ab"
		  // while the field still shows two lines.
		  str = str.replace("\n", "");
		  fragment.mixModel.getmLEDText().setContent(str);
		  DisplayManager.setMixModel(fragment.context, fragment.programIndex, 
					fragment.subtitleIndex, fragment.mixModel);
	  }
}

/*
 * Keeps the edited text's underline flag in step with a checkbox: only when the checked state
 * differs from the stored flag does it update the text and save the mix model through
 * DisplayManager.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

import com.obvarix.app.lingxinled.codec.DisplayManager;

class UnderlineToggleListener implements CompoundButton.OnCheckedChangeListener {
	final LedTextEditFragment fragment;
	UnderlineToggleListener(LedTextEditFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (fragment.ledText.isUnderline() != isChecked) {
			fragment.ledText.setIsUnderline(isChecked);
			DisplayManager.setMixModel(fragment.context, fragment.programIndex, 
					fragment.subtitleIndex, fragment.mixModel);
		}
	}
}

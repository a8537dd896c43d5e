/*
 * Keeps the edited text's bold flag in step with a checkbox: only when the checked state differs
 * from the stored flag does it update the text and write the whole mix model back through
 * DisplayManager.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

import com.obvarix.app.lingxinled.codec.DisplayManager;

class BoldToggleListener implements CompoundButton.OnCheckedChangeListener {
	final LedTextEditFragment fragment;
	BoldToggleListener(LedTextEditFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (fragment.ledText.isBold() != isChecked) {
			fragment.ledText.setIsBold(isChecked);
			DisplayManager.setMixModel(fragment.context, fragment.programIndex, 
					fragment.subtitleIndex, fragment.mixModel);
		}
	}
}

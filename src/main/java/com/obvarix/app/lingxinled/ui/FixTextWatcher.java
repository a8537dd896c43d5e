/*
 * Keeps the analog clock's fixed text in step with an edit field. On each change the whole text
 * goes into the owning fragment's model, and the model is saved through DisplayManager under the
 * fragment's program index. The other two callbacks do nothing.
 */
package com.obvarix.app.lingxinled.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvarix.app.lingxinled.codec.DisplayManager;

class FixTextWatcher implements TextWatcher {
	final AnalogClockSettingsFragment owner;

	FixTextWatcher(AnalogClockSettingsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	/**
	 * Every text change stores the fixed text and writes the whole model back.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		owner.model.setFixText(s.toString());
		DisplayManager.setAnalogClockModel(owner.context,
				owner.programIndex,
				owner.model);
	}
}

package com.obvarix.app.lingxinled.ui;

import android.text.Editable;
import android.text.TextWatcher;

class WidthWatcher implements TextWatcher {
	final ScreenConfigAactivity owner;

	WidthWatcher(ScreenConfigAactivity owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	/**
	 * Every change stores the typed width in the screen's config. Text that is not a number,
	 * such as an empty field, leaves the stored width as it was.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		try {
			owner.config.setScreenWidth(Integer.parseInt(s.toString()));
		} catch (NumberFormatException e) {
		}
	}
}

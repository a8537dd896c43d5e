/*
 * A TaskCallback whose start, error and success hooks all do nothing, so a task given it runs with
 * no visible reaction, even when it fails.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.codec.TaskCallback;

class EmptySaveCallback implements TaskCallback {
	final ProgramBorderActivity activity;

	EmptySaveCallback(ProgramBorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onError(Exception e) {

	}

	@Override
	public void onSuccess() {

	}
}

/*
 * Receives the progress of saving the display configuration when the program list stops. Start and
 * finish go to the debug log, and an error's stack trace is logged, with nothing shown to the
 * user.
 */
package com.obvarix.app.lingxinled.ui;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.codec.TaskCallback;

/**
 * 节目列表保存回调
 */
class ProgramListSaveCallback implements TaskCallback {

	final ProgramListFragment fragment;

	ProgramListSaveCallback(ProgramListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		DebugLog.logDebug("save start");
	}

	@Override
	public void onSuccess() {
		DebugLog.logDebug("save finish");
	}

	@Override
	public void onError(Exception e) {
		DebugLog.logDebugTrace(e);
	}
	
}

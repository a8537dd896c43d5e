/*
 * Save callback for the screen config: success refreshes MainActivity's home fragment and then
 * closes the network setup dialog, while start and failure are only logged.
 */
package com.obvarix.app.lingxinled.ui;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.codec.TaskCallback;

class ScreenConfigSaveCallback implements TaskCallback {
	
	final ConfigQueryCallback callback;
	
	ScreenConfigSaveCallback(ConfigQueryCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onStart() {
		DebugLog.logDebug("screen config save start");
	}

	@Override
	public void onError(Exception e) {
		DebugLog.logDebug("screen config save error");
		// Failure is only logged; the home page is not refreshed and dismiss() is not called.
		DebugLog.logErrorTrace(e);
	}

	@Override
	public void onSuccess() {
		DebugLog.logDebug("screen config saved");
		((MainActivity)callback.listener.fragment.getActivity()).refreshHomeFragment();
		// Dismissing only after a successful save keeps the setup dialog open until the new config
		// is stored.
		callback.listener.fragment.dismiss();
	}
}

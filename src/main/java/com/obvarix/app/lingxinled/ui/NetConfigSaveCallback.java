/*
 * Save callback for the network config: start and failure are logged, and success calls
 * refreshControllerIp on the host MainActivity.
 */
package com.obvarix.app.lingxinled.ui;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.codec.TaskCallback;

class NetConfigSaveCallback implements TaskCallback {
	
	final ConfigQueryCallback callback;
	
	NetConfigSaveCallback(ConfigQueryCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onStart() {
		DebugLog.logDebug("net config save start");
	}

	@Override
	public void onError(Exception e) {
		DebugLog.logDebug("net config save error");
		DebugLog.logErrorTrace(e);
	}

	@Override
	public void onSuccess() {
		// The cast requires the setup dialog to be hosted by MainActivity; otherwise it throws
		// ClassCastException.
		DebugLog.logDebug("net config saved");
		((MainActivity)callback.listener.fragment.getActivity()).refreshControllerIp();
	}
}

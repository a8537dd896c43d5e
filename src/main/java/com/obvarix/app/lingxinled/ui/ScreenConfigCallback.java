/*
 * Wraps a screen configuration request for ScreenTimingOnActivity with a progress dialog. The
 * dialog is shown when the request starts and dismissed on success or error, and the outcome is
 * reported through DialogUtils success or error dialogs.
 */
package com.obvarix.app.lingxinled.ui;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.command.ScreenConfigAckModel;
import com.obvarix.app.lingxinled.codec.DialogUtils;
import com.obvarix.app.lingxinled.net.RequestListener;
import com.obvarix.app.lingxinled.net.command.ScreenConfigAck;

class ScreenConfigCallback implements RequestListener<ScreenConfigAck> {
	
	final ScreenTimingOnActivity activity;
	final MessageDialog dialog;
	
	ScreenConfigCallback(ScreenTimingOnActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onStart() {
		DebugLog.logDebug("onRequest");
		dialog.show(activity.getFragmentManager(), null);
	}
	
	@Override
	public void onSuccess(ScreenConfigAck t) {
		dialog.dismiss();
		DebugLog.logDebug("onSuccess");
		ScreenConfigAckModel model = new ScreenConfigAckModel();
		// The raw ack is turned into a ScreenConfigAckModel so its error code can be read.
		model.setModelFromData(t);
		
		int error = model.getErrorCode();
		DebugLog.logDebug("errorCode = " + error);
		// Only an error code of 1 counts as saved; any other code shows the same failure message
		// as a request error.
		if (error == 1) {
			// success
			DialogUtils.showSuccess(activity, activity.getString(R.string.save_success));
		} else {
			DialogUtils.showError(activity, activity.getString(R.string.save_failed));
		}
	}
	
	@Override
	public void onError(String errorMsg, int statusCode) {
		dialog.dismiss();
		DebugLog.logDebug("onError, " + errorMsg);
		DialogUtils.showError(activity, activity.getString(R.string.save_failed));
	}
}

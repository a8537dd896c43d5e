/*
 * Tracks a time adjustment request sent to the screen with the same flow as the other send
 * callbacks: the dialog is shown at start and dismissed on any reply or error, followed by a
 * success message when the acknowledgement's error code is 1 and an error message otherwise.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.command.ScreenConfigAckModel;
import com.obvarix.app.lingxinled.codec.DialogUtils;
import com.obvarix.app.lingxinled.net.RequestListener;
import com.obvarix.app.lingxinled.net.command.ScreenConfigAck;
import com.app.obvarix.tianwanframe.util.DebugLog;

class TimeAdjustCallback implements
		RequestListener<ScreenConfigAck> {
	final ScreenSettingFragment fragment;
	final MessageDialog dialog;
	TimeAdjustCallback(ScreenSettingFragment fragment,MessageDialog dialog){
		this.fragment=fragment;
		this.dialog=dialog;
	}
	@Override
	public void onStart() {
		dialog.show(fragment.getActivity()
				.getFragmentManager(), null);
		DebugLog.logDebug("onRequest");
	}

	@Override
	public void onSuccess(ScreenConfigAck ack) {
		// The dialog closes whatever fragment.isAdded() returns, even when no message follows.
		dialog.dismiss();
		DebugLog.logDebug("onSuccess");
		// The raw ack is decoded into ScreenConfigAckModel, whose getErrorCode selects the
		// message.
		ScreenConfigAckModel model = new ScreenConfigAckModel();
		model.setModelFromData(ack);
		int errorCode = model.getErrorCode();
		DebugLog.logDebug("errorCode = " + errorCode);
		if (errorCode == 1) {

			if (fragment.isAdded()) DialogUtils.showSuccess(fragment.getActivity(), fragment.getString(R.string.send_success));

		} else {

			if (fragment.isAdded()) DialogUtils.showError(fragment.getActivity(), fragment.getString(R.string.send_error));

		}
	}

	@Override
	public void onError(String msg, int code) {
		// A failed request ends with the same send error message as a rejected one; msg goes only
		// to the log and the message shown does not depend on code.
		dialog.dismiss();
		DebugLog.logDebug("onError, " + msg);

		if (fragment.isAdded()) DialogUtils.showError(fragment.getActivity(), fragment.getString(R.string.send_error));

	}

}

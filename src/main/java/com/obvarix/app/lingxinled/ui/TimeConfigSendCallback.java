/*
 * Turns the progress of a time configuration request into dialog and message updates: the dialog
 * opens on start and closes on any reply or failure. The acknowledgement is decoded through
 * ScreenConfigAckModel, so that error code 1 yields the send success message and any other code
 * the send error message.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.command.ScreenConfigAckModel;
import com.obvarix.app.lingxinled.codec.DialogUtils;
import com.obvarix.app.lingxinled.net.RequestListener;
import com.obvarix.app.lingxinled.net.command.ScreenConfigAck;
import com.app.obvarix.tianwanframe.util.DebugLog;

// Reports the send of a time picked on the settings page (ScreenSettingFragment.sendTimeConfig).
class TimeConfigSendCallback implements
		RequestListener<ScreenConfigAck> {
	final ScreenSettingFragment fragment;
	final MessageDialog dialog;
	TimeConfigSendCallback(ScreenSettingFragment fragment,MessageDialog dialog){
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
		// Dismissal comes before the fragment.isAdded() check, so the dialog never stays open after a
		// reply.
		dialog.dismiss();
		DebugLog.logDebug("onSuccess");
		ScreenConfigAckModel model = new ScreenConfigAckModel();
		model.setModelFromData(ack);
		int errorCode = model.getErrorCode();

		if (errorCode == 1) {

			if (fragment.isAdded()) DialogUtils.showSuccess(fragment.getActivity(), fragment.getString(R.string.send_success));

		} else {

			if (fragment.isAdded()) DialogUtils.showError(fragment.getActivity(), fragment.getString(R.string.send_error));

		}
		// Here the error code is logged after the message is shown, not before as in the other
		// send callbacks.
		DebugLog.logDebug("errorCode = " + errorCode);
	}

	@Override
	public void onError(String msg, int code) {
		dialog.dismiss();
		DebugLog.logDebug("onError, " + msg);

		// Messages need the fragment still added, since they use its activity and string
		// resources.
		if (fragment.isAdded()) DialogUtils.showError(fragment.getActivity(), fragment.getString(R.string.send_error));

	}

}

/*
 * Listens to a screen configuration request: it shows the dialog when the request starts, and on a
 * reply dismisses it, converts the ScreenConfigAck into a ScreenConfigAckModel and shows send
 * success for error code 1 or send error otherwise. A request error also dismisses the dialog and
 * shows send error; messages appear only while the fragment is added.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.command.ScreenConfigAckModel;
import com.obvarix.app.lingxinled.codec.DialogUtils;
import com.obvarix.app.lingxinled.net.RequestListener;
import com.obvarix.app.lingxinled.net.command.ScreenConfigAck;
import com.app.obvarix.tianwanframe.util.DebugLog;

class ScreenConfigRequestCallback implements
		RequestListener<ScreenConfigAck> {
	final ScreenSettingFragment fragment;
	final MessageDialog dialog;
	ScreenConfigRequestCallback(ScreenSettingFragment fragment,MessageDialog dialog){
		this.fragment=fragment;
		this.dialog=dialog;
	}
	@Override
	public void onStart() {
		DebugLog.logDebug("onRequest");
		dialog.show(fragment.getActivity().getFragmentManager(), null);
	}

	@Override
	public void onSuccess(ScreenConfigAck ack) {
		// The dialog is dismissed first, so it closes even when fragment.isAdded() is false and no
		// message follows.
		dialog.dismiss();
		DebugLog.logDebug("onSuccess");
		ScreenConfigAckModel model = new ScreenConfigAckModel();
		model.setModelFromData(ack);
		int errorCode = model.getErrorCode();
		DebugLog.logDebug("errorCode = " + errorCode);
		// Error code 1 alone means success; any other value, including 0, is reported as a send
		// error.
		if (errorCode == 1) {

			if (fragment.isAdded()) DialogUtils.showSuccess(fragment.getActivity(), fragment.getString(R.string.send_success));

		} else {

			if (fragment.isAdded()) DialogUtils.showError(fragment.getActivity(), fragment.getString(R.string.send_error));

		}
	}

	@Override
	public void onError(String msg, int code) {
		dialog.dismiss();
		DebugLog.logDebug("onError, " + msg);

		if (fragment.isAdded()) DialogUtils.showError(fragment.getActivity(), fragment.getString(R.string.send_error));

	}

}

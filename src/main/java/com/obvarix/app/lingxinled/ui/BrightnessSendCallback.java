/*
 * Drives the brightness request's progress dialog and its result: onStart shows the loading
 * dialog, and both onSuccess and onError dismiss it before reporting. A reply is decoded into a
 * ScreenConfigAckModel; error code 1 shows the success message and closes the brightness dialog,
 * while any other code shows the failure message.
 */
package com.obvarix.app.lingxinled.ui;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.command.ScreenConfigAckModel;
import com.obvarix.app.lingxinled.codec.DialogUtils;
import com.obvarix.app.lingxinled.net.RequestListener;
import com.obvarix.app.lingxinled.net.command.ScreenConfigAck;

class BrightnessSendCallback implements RequestListener<ScreenConfigAck> {

	final BrightnessDialogFragment owner;
	final MessageDialog progressDialog;
	BrightnessSendCallback(BrightnessDialogFragment brightnessDialogFragment, MessageDialog messageDialog) {
		owner = brightnessDialogFragment;
		progressDialog = messageDialog;
	}

	@Override
	public void onStart() {
		progressDialog.show(owner.getActivity().getFragmentManager(), null);
		DebugLog.logDebug("onRequest");
	}

	@Override
	public void onSuccess(ScreenConfigAck data) {
		progressDialog.dismiss();
		DebugLog.logDebug("onSuccess");	
		ScreenConfigAckModel ackModel = new ScreenConfigAckModel();
		ackModel.setModelFromData(data);
		int errorCode =ackModel.getErrorCode();
		DebugLog.logDebug("errorCode = " + errorCode);
		if (errorCode == 1) {
			// Messages and dismissal happen only while the owner fragment is resumed, so a reply
			// arriving after it left the screen only closes the progress dialog.
			if (owner.isResumed()) {
				DialogUtils.showSuccess(owner.getActivity(), owner.getString(R.string.send_to_screen_success));
				owner.dismiss();					
			}	

		} else {
			
			if (owner.isResumed()) {				
				DialogUtils.showError(owner.getActivity(), owner.getString(R.string.send_to_screen_fail));
			}
		}
		DebugLog.logDebug("errorCode = " + errorCode);			

	}

	@Override
	public void onError(String msg, int erroCode) {
		// A network error ends the same way as an error code other than 1.
		progressDialog.dismiss();	
		DebugLog.logDebug("onError, " + msg);
		if (owner.isResumed()) {			
			DialogUtils.showError(owner.getActivity(), owner.getString(R.string.send_to_screen_fail));		
		}
		
	}

}

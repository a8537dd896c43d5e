/*
 * Reports a program save task: onStart shows the given message dialog, and the outcome is shown as
 * a save success or save error message on the fragment's activity while the fragment is still
 * added.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.codec.DialogUtils;
import com.obvarix.app.lingxinled.codec.TaskCallback;
import com.app.obvarix.tianwanframe.util.DebugLog;

// Save program
class SaveProgramCallback implements TaskCallback {
	final ScreenSettingFragment fragment;
	final MessageDialog dialog;
	final String fileName;
	SaveProgramCallback(ScreenSettingFragment fragment,MessageDialog dialog,String fileName){
		this.fragment=fragment;
		this.dialog=dialog;
		this.fileName=fileName;
	}
	@Override
	public void onStart() {
		dialog.showWithRestore(fragment.getActivity().getFragmentManager(), null, false);
		DebugLog.logDebug("save onStart");
	}

	@Override
	public void onError(Exception e) {
		DebugLog.logErrorTrace(e);
		// Unlike the send callbacks, the dialog is dismissed only when fragment.isAdded() is true;
		// otherwise it stays open.
		if (fragment.isAdded()) {
			dialog.dismiss();
			DialogUtils.showError(fragment.getActivity(),
					fragment.context.getString(R.string.save_error));
		}
	}

	@Override
	public void onSuccess() {
		if (fragment.isAdded()) {
			dialog.dismiss();
			DialogUtils.showSuccess(fragment.getActivity(),
					fragment.context.getString(R.string.save_success));
		}
		// The target file name is logged whether or not the fragment is still added.
		DebugLog.logDebug("save to" + fileName);
	}

}

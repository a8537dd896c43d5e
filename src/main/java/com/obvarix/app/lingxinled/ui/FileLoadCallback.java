package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.codec.DialogUtils;
import com.obvarix.app.lingxinled.codec.TaskCallback;
import com.app.obvarix.tianwanframe.util.DebugLog;

// File Load
class FileLoadCallback implements TaskCallback {
	/**
	 * The receiver is kept to reach its fragment for the dialog host, strings and refresh.
	 */
	final MessageDialog dialog;
	final FileLoadReceiver receiver;
	FileLoadCallback(FileLoadReceiver receiver,MessageDialog dialog){
		this.dialog=dialog;
		this.receiver=receiver;
	}

	@Override
	public void onStart() {
		dialog.showWithRestore(receiver.fragment.getActivity()
				.getFragmentManager(), null, false);
		DebugLog.logDebug("load onStart");
	}

	@Override
	public void onError(Exception e) {
		DebugLog.logErrorTrace(e);
		// On error the dialog stays open unless fragment.isAdded() is true.
		if (receiver.fragment.isAdded()) {
			dialog.dismiss();
			DialogUtils.showError(receiver.fragment.getActivity(),
					receiver.fragment.context.getString(R.string.load_error));
		}
	}

	@Override
	public void onSuccess() {
		// Dismissal, the success message and refreshing the main activity all happen only when
		// fragment.isAdded() is true.
		if (receiver.fragment.isAdded()) {
			dialog.dismiss();
			DialogUtils.showSuccess(receiver.fragment.getActivity(),
					receiver.fragment.context.getString(R.string.load_success));
			receiver.fragment.refreshMainActivity();
		}
	}

}

/*
 * Drives the loading dialog and the result messages for a display update request sent from the
 * program list. onStart shows the loading dialog. onSuccess or onError then dismisses it and shows
 * a success or failure dialog, and on success the reply's error code decides which one.
 */
package com.obvarix.app.lingxinled.ui;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.command.DisplayUpdateAckModel;
import com.obvarix.app.lingxinled.codec.DialogUtils;
import com.obvarix.app.lingxinled.net.RequestListener;
import com.obvarix.app.lingxinled.net.command.DisplayUpdateAck;

class DisplayUpdateCallback implements RequestListener<DisplayUpdateAck> {

	final ProgramListFragment fragment;
	final MessageDialog dialog;

	DisplayUpdateCallback(ProgramListFragment fragment, MessageDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onStart() {
		// Uses the activity's framework FragmentManager rather than a support one.
		dialog.showWithRestore(fragment.getActivity().getFragmentManager(), null, false);
		DebugLog.logDebug("onRequest");
	}

	@Override
	public void onSuccess(DisplayUpdateAck response) {

		DebugLog.logDebug("onSuccess");

		// Parses the raw acknowledgement into a model so its error code can be read.
		DisplayUpdateAckModel responsePkg = new DisplayUpdateAckModel();
		responsePkg.setModelFromData(response);

		int errCode = responsePkg.getErrorCode();
		DebugLog.logDebug("errorCode = " + errCode);

		// The reply can arrive after the fragment has left its activity; the dialog and
		// getActivity() are not touched then.
		if (fragment.isAdded()) {
			dialog.dismiss();

			// Only code 1 counts as success; for example, 0 or 2 both lead to the failure dialog.
			if (errCode == 1) {
				DialogUtils.showSuccess(fragment.getActivity(),
						fragment.context
								.getString(R.string.update_display_success));
			} else {
				DialogUtils.showError(fragment.getActivity(),
						fragment.context.getString(R.string.update_display_failed));
			}
		}

	}

	@Override
	public void onError(String msg, int errCode) {
		if (fragment.isAdded()) {
			dialog.dismiss();
			DialogUtils.showError(
					fragment.getActivity(),
					fragment.context.getString(R.string.update_display_failed));
		}
		// Logged whether or not the fragment is still attached.
		DebugLog.logDebug("onError, " + msg);
	}
}

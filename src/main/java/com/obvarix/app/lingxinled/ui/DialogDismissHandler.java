/*
 * Closes a MessageDialog from the message queue: a what of 100 dismisses it at once, and a what of
 * 101 schedules a 100 message 1500 ms later.
 */
package com.obvarix.app.lingxinled.ui;

import android.os.Handler;
import android.os.Message;

import com.app.obvarix.tianwanframe.util.DebugLog;

import java.lang.ref.WeakReference;

class DialogDismissHandler extends Handler {
	/**
	 * Held weakly so a pending delayed message does not keep the dialog reachable; once it has
	 * been collected, incoming messages are ignored.
	 */
	private final WeakReference<MessageDialog> dialogRef;
	
	DialogDismissHandler(MessageDialog dialog) {
		dialogRef = new WeakReference<MessageDialog>(dialog);
	}

	@Override
	public void handleMessage(Message msg) {
		MessageDialog dialog = dialogRef.get();
		if (dialog != null) {
			if (msg.what == 100) {
				DebugLog.logDebug(msg + "dialog msg dismiss");
				dialog.dismiss();
			} else if (msg.what == 101) {
				DebugLog.logDebug(msg + "dialog msg dismiss delay");
				sendEmptyMessageDelayed(100, 
						1500L);
			}
		}
	}
}

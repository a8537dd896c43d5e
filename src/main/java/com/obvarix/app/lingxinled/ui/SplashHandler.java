/*
 * Ends the splash screen: a message with what 1000 marks the activity as launched and navigates to
 * MainActivity, and other messages are ignored.
 */
package com.obvarix.app.lingxinled.ui;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler{
	final SplashActivity activity;
	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch(message.what) {
		default:
			break;
		case 1000:
			activity.launched = true;
			activity.navigateTo(activity, MainActivity.class);
			break;
		}
	}
}

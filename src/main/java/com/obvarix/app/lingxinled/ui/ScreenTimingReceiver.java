/*
 * Receives a picked time by broadcast. "key_time" carries the time and "key_flag" chooses the
 * ScreenTimingOnActivity field it belongs to, with both defaulting to 0 when absent; the time is
 * shown in that field's edit text and stored for that field.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenTimingReceiver extends BroadcastReceiver{
	final ScreenTimingOnActivity activity;
	ScreenTimingReceiver(ScreenTimingOnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		long timeLong = intent.getLongExtra("key_time", 0L);
		int dataTypeFlag = intent.getIntExtra("key_flag", 
				0);
		activity.showTime(timeLong, activity.getEditText(dataTypeFlag));
		activity.setTimeByField(timeLong, dataTypeFlag);
	}
}

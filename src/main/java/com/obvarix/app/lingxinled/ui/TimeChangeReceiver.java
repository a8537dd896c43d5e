/*
 * Takes a millisecond timestamp from the key_time extra and asks the fragment to send it as the
 * screen time; an absent extra gives 0.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

class TimeChangeReceiver extends BroadcastReceiver {
	final ScreenSettingFragment fragment;
	TimeChangeReceiver(ScreenSettingFragment fragment){this.fragment=fragment;}
	@Override
	public void onReceive(Context context, Intent intent) {
		long timeStamp=intent.getLongExtra("key_time", 0);
		Date time=new Date(timeStamp);
		fragment.sendTimeConfig(time);
	}

}

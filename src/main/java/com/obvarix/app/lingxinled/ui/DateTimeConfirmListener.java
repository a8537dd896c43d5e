/*
 * On confirm, and only with Wi-Fi connected, reads the picked date and time into the dialog's
 * calendar, broadcasts the result in epoch milliseconds under key_time and dismisses the dialog.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.app.obvarix.tianwanframe.util.TimeFormatter;

class DateTimeConfirmListener implements OnClickListener {
	final DateTimeDialogFragment owner;

	DateTimeConfirmListener(DateTimeDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!TimeFormatter.isWifiConnected(owner.getActivity())) {
			ToastUtil.showToastOnCurrent("没有连接wifi");
		} else {
			// Seconds and milliseconds keep the values from when the calendar was created, since
			// this set call replaces only year through minute.
			owner.calendar.set(owner.datePicker.getYear(), owner.datePicker.getMonth(), owner.datePicker.getDayOfMonth(), owner.timePicker.getCurrentHour(), owner.timePicker.getCurrentMinute());  
	    	 	    	
	    	long time = owner.calendar.getTime().getTime();
	    	int flag = owner.getArguments().getInt("key_flag", -1);
	    	Intent intent = new Intent(); 
	    	
	    	intent.putExtra("key_time", time);
	    	
	    	// A flag from the arguments selects the screen action and is passed on; without one
	    	// the common action is used.
	    	if (flag != -1) {

	    		intent.putExtra("key_flag", flag);
		    	intent.setAction("com.obvarix.lingxin.screen.settime");
	    		
	    	} else{
	    		intent.setAction("com.obvarix.lingxin.common.settime");
	    	}
	    	owner.getActivity().sendBroadcast(intent);
	    	owner.dismiss();
		}
    	  	
		
	}

}

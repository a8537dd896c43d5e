/*
 * Sends the seek bar's current level when confirm is pressed, but only while Wi-Fi is connected;
 * otherwise it shows the no-connection toast and sends nothing.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.app.obvarix.tianwanframe.util.TimeFormatter;
import com.obvarix.app.lingxinled.R;

class BrightnessSendListener implements OnClickListener {
    final BrightnessDialogFragment owner;

    BrightnessSendListener(BrightnessDialogFragment owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
		if (!TimeFormatter.isWifiConnected(owner.getActivity())) {
			
				ToastUtil.showToastOnCurrent(owner.getString(R.string.no_wifi_connection));
			} else {

				
				// The level sent is the bar's progress at the moment of the click.
				owner.sendBrightness(owner.brightnessBar.getProgress());
			
			}		
			
		}
    
}

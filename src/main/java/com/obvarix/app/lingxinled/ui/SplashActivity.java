/*
 * Shows the splash layout; initData queues message 1000 on a SplashHandler holding this activity,
 * delivered 2000 ms later.
 */
package com.obvarix.app.lingxinled.ui;

import android.os.Handler;

import com.app.obvarix.tianwanframe.ui.BaseActivity;
import com.obvarix.app.lingxinled.R;

public class SplashActivity extends BaseActivity{

	boolean launched = false;
	
	private Handler handler = new SplashHandler(this);
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	public void findViews() {
		
	}

	@Override
	public void initData() {
		handler.sendEmptyMessageDelayed(1000, 2000);
	}


}

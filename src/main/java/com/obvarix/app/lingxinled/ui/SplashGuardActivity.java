package com.obvarix.app.lingxinled.ui;

import android.content.Intent;
import android.os.Bundle;

import com.app.obvarix.tianwanframe.ui.AppManager;
import com.app.obvarix.tianwanframe.ui.BaseActivity;
import com.obvarix.app.lingxinled.codec.DisplayManager;

/**
 * Base for screens that need loaded display, screen and network data. If any of these is null,
 * SplashActivity is opened instead and this screen finishes without its setup.
 */
public abstract class SplashGuardActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// without the loaded display data, start over from the splash screen
		if ((DisplayManager.getDisplayModel() == null)
				|| (DisplayManager.getScreenModel() == null)
				|| (DisplayManager.getNetConfig() == null)) {
			AppManager manager = AppManager.getInstance();
			manager.currentActivity();

			Intent intent = new Intent(this, SplashActivity.class);
			startActivity(intent);
			finish();
		}
		super.onCreate(savedInstanceState);
	}
}

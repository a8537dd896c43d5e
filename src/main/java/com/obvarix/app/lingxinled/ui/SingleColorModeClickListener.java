/*
 * Handles clicks on the multi-color border radio by showing a toast when the screen is configured
 * for single-color mode; in other modes the click does nothing here.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class SingleColorModeClickListener implements View.OnClickListener {
	final LedTextEditFragment fragment;
	
	SingleColorModeClickListener(LedTextEditFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if (DisplayManager.getScreenModel().getScreenConfigBean().getScreenColorMode() ==
				ScreenColorMode.SINGLE) {
			// 提示用户当前屏幕为单色模式
			ToastUtil.showToastOnCurrent("当前屏幕设置为单色模式");
		}
	}
}

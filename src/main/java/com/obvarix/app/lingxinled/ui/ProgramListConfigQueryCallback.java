/*
 * Handles the controller's reply to a config query made from the program list, and sends the
 * programs only when the controller's screen matches the stored one. onSuccess turns the reply
 * into a ConfigQueryAckModel. With error code 1 it compares width and height, then colour mode,
 * against DisplayManager's screen config. It shows size_not_match or color_not_match at the first
 * mismatch and otherwise calls fragment.sendDisplayUpdate. Any other error code, and onError, only
 * log.
 */
package com.obvarix.app.lingxinled.ui;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.command.ConfigQueryAckModel;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.codec.DialogUtils;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.net.RequestListener;
import com.obvarix.app.lingxinled.net.command.ConfigQueryAck;

class ProgramListConfigQueryCallback implements RequestListener<ConfigQueryAck> {

	final ProgramListFragment fragment;

	ProgramListConfigQueryCallback(ProgramListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		DebugLog.logDebug("onRequest");
	}

	@Override
	public void onSuccess(ConfigQueryAck response) {
		DebugLog.logDebug("onSuccess");

		ConfigQueryAckModel responsePkg = new ConfigQueryAckModel();
		responsePkg.setModelFromData(response);

		// 先判断错误码是否正确
		if (responsePkg.getErrorCode() == 1) {
			// 接下来检测尺寸是否相符
			int ctrlWidth = responsePkg.getScreenWidth(), ctrlHeight = responsePkg
					.getScreenHeight();
			ScreenColorMode ctrlColorMode = responsePkg.getScreenColorMode();

			ScreenConfigBean backupBean = DisplayManager.getScreenModel()
					.getScreenConfigBean();

			// Size is checked before colour, so a screen that differs in both reports only the
			// size. For example, a controller at 128x64 against a stored 64x32 shows
			// size_not_match whatever its colour mode.
			if (ctrlWidth != backupBean.getScreenWidth()
					|| ctrlHeight != backupBean.getScreenHeight()) {
				// 尺寸不符
				DialogUtils.showError(fragment.getActivity(),
						fragment.context.getString(R.string.size_not_match));
			} else {
				// 此时需要根据不同的颜色进行提示
				if (ctrlColorMode != backupBean.getScreenColorMode()) {
					DialogUtils.showError(fragment.getActivity(),
							fragment.context.getString(R.string.color_not_match));
				} else {
					DebugLog.logDebug("screen matched!");

					// 下发所有的节目
					fragment.sendDisplayUpdate();
				}
			}

		}
	}

	@Override
	public void onError(String msg, int errCode) {
		DebugLog.logDebug("onError, " + msg);
	}

}

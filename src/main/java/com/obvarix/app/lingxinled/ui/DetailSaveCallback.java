/*
 * Reports the result of saving a program from the detail screen. Only success is shown to the
 * user, as a toast on the activity's context; start and error do nothing.
 */
package com.obvarix.app.lingxinled.ui;

import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.obvarix.app.lingxinled.codec.TaskCallback;

/**
 * 保存节目回调
 */
class DetailSaveCallback implements TaskCallback {

	final ProgramDetailNewActivity activity;

	DetailSaveCallback(ProgramDetailNewActivity activity) {
		this.activity = activity;
	}

	public void onStart() {
	}

	public void onSuccess() {
		ToastUtil.showToast(activity.context, "节目数据已保存");
	}

	public void onError(Exception e) {
	}

}

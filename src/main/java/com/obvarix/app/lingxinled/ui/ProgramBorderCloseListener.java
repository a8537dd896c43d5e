/*
 * Close button handler: finishing the border activity is its only action.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

/**
 * 关闭监听器
 */
class ProgramBorderCloseListener implements View.OnClickListener {

	final ProgramBorderActivity activity;

	ProgramBorderCloseListener(ProgramBorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

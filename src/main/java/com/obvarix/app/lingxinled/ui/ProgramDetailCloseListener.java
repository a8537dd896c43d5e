/*
 * Close handler that finishes ProgramDetailNewActivity; it takes no other action on click.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

class ProgramDetailCloseListener implements View.OnClickListener {

	final ProgramDetailNewActivity activity;

	ProgramDetailCloseListener(ProgramDetailNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

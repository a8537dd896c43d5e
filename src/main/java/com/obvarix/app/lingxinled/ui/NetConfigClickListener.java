/*
 * Opens a fresh network setup dialog under the tag NET_CONFIG through the activity's support
 * fragment manager on each click.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

class NetConfigClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	NetConfigClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NetConfigFragment.newInstance().show(activity.getSupportFragmentManager(), "NET_CONFIG");
	}

}

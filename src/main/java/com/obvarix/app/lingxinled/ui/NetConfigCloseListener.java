/*
 * Closes the given NetConfigFragment whenever the view it is attached to is clicked.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

class NetConfigCloseListener implements View.OnClickListener {
	
	final NetConfigFragment fragment;
	
	NetConfigCloseListener(NetConfigFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dismiss();
	}

}

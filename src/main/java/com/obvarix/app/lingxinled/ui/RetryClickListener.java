package com.obvarix.app.lingxinled.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	
	final NetConfigFragment fragment;
	
	RetryClickListener(NetConfigFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dismiss();
	}

}

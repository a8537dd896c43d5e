package com.obvarix.app.lingxinled.ui;

import android.support.v4.view.bn;

class PageChangeListener implements bn {

	final MainActivity activity;

	PageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int position) {
		// Each page position must have an entry in tabViews whose tag is an ItemHolder; the tab
		// index comes from that holder.
		int index = ((ItemHolder) activity.tabViews[position].getTag()).index;

		this.activity.selectTab(index);
	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void b(int state) {

	}

}

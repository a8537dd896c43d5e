/*
 * Tab click handler: it reads the tab index from the clicked view's ItemHolder tag, highlights
 * that tab and moves the pager there without animation.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

	final MainActivity activity;

	ItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = ((ItemHolder) v.getTag()).index;
		activity.selectTab(index);
		activity.viewPager.setCurrentItem(index, false);
	}

}

/*
 * Keeps the tab bar in step when the pager changes page, whether by swipe or from code; scroll
 * progress and scroll state are ignored.
 */
package com.obvarix.app.lingxinled.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PageChangeListener implements OnPageChangeListener {

	final MainActivity activity;

	PageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// tabViews must be indexed by page position, and each tab view's tag must be an
		// ItemHolder.
		int index = ((ItemHolder) activity.tabViews[position].getTag()).index;

		this.activity.selectTab(index);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}

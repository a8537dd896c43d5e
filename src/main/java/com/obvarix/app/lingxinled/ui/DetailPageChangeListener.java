/*
 * Keeps the tab strip of ProgramDetailNewActivity in step with the ViewPager when the user swipes.
 * The scroll callbacks are left empty; only the page that becomes selected updates the tabs.
 */
package com.obvarix.app.lingxinled.ui;

/**
 * ViewPager监听器
 */
class DetailPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final ProgramDetailNewActivity activity;

	DetailPageChangeListener(ProgramDetailNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	// 页面切换时同步选中对应的tab
	@Override
	public void onPageSelected(int position) {
		
		// Reads the holder of the tab view at the same position as the page, which relies on
		// tabViews being ordered like the pager pages.
		DetailItemHolder holder = (DetailItemHolder) activity.tabViews[position].getTag();
		activity.setTabSelected(holder.index);

	}

}

package com.obvarix.app.lingxinled.ui;

/**
 * ViewPager监听器
 */
class DetailPageChangeListener implements android.support.v4.view.bn {

	final ProgramDetailNewActivity activity;

	DetailPageChangeListener(ProgramDetailNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void b(int state) {
	}

	@Override
	public void a(int position, float offset, int offsetPixels) {
	}

	// 页面切换时同步选中对应的tab
	@Override
	public void a(int position) {
		
		DetailItemHolder holder = (DetailItemHolder) activity.tabViews[position].getTag();
		activity.setTabSelected(holder.index);

	}

}

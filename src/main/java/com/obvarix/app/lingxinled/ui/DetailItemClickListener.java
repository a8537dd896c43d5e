/*
 * Switches the detail screen to the tab whose view was tapped. The tab's DetailItemHolder, kept as
 * the view tag, gives the page index used for both the tab highlight and the pager.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

/**
 * tab item click listener
 */
class DetailItemClickListener implements View.OnClickListener {
	final ProgramDetailNewActivity activity;

	DetailItemClickListener(ProgramDetailNewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		
		DetailItemHolder holder = (DetailItemHolder) v.getTag();
		
		activity.setTabSelected(holder.index);
		// false switches to the page without the smooth scroll animation.
		activity.viewPager.setCurrentItem(holder.index, false);

	}
}

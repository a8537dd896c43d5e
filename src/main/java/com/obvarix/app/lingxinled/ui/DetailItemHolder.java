/*
 * Per-tab holder kept in a tab view's tag, so the click and page listeners can read the tab's
 * icon, title and page index.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewPager tab item类
 */
class DetailItemHolder {
	final ProgramDetailNewActivity activity;
	ImageView icon;
	TextView title;
	/**
	 * Position of the ViewPager page this tab selects.
	 */
	int index;

	DetailItemHolder(ProgramDetailNewActivity activity) {
		this.activity = activity;
	}

}

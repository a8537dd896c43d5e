/*
 * Per-tab data kept as each tab view's tag; the click and page-change listeners read index from
 * it.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Tab栏Item的Holder
 */
class ItemHolder {
	final MainActivity activity;
	/** Tab栏图标 **/
	ImageView icon;
	/** Tab栏文字 **/
	TextView label;
	/** Tab栏下标 **/
	int index;

	ItemHolder(MainActivity activity) {
		this.activity = activity;
	}
}

/*
 * Wraps a RelativeLayout that holds an indicator image plus content views keyed by tag. The
 * indicator's background is switched among seven level drawables or reset to the base one. Content
 * views are added, replaced, removed or checked by looking them up with findViewWithTag, so each
 * tag should map to at most one view.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.R;

import android.view.View;
import android.widget.RelativeLayout;

import com.app.obvarix.tianwanframe.util.DebugLog;

public class IndicatorContainer {
	/** 内容区域 **/
	private RelativeLayout container;

	private View indicator;

	private int index;

	public IndicatorContainer(RelativeLayout view, int index) {
		this.container = view;
		this.indicator = view.findViewById(R.id.active_timeout_indicator_image_view);
		this.index = index;
	}

	public void resetIndicator() {
		indicator.setBackgroundResource(R.drawable.home_active_indicator_bg);
	}

	/**
	 * Levels 1 to 7 pick the matching drawable; anything else, including 0, negative numbers and
	 * values above 7, falls back to level 7, so a value of 9 gives home_active_indicator_bg7.
	 */
	public void setIndicatorLevel(int strLen) {
		switch (strLen) {
		case 1:
			indicator
					.setBackgroundResource(R.drawable.home_active_indicator_bg1);
			break;
		case 2:
			indicator
					.setBackgroundResource(R.drawable.home_active_indicator_bg2);
			break;
		case 3:
			indicator
					.setBackgroundResource(R.drawable.home_active_indicator_bg3);
			break;
		case 4:
			indicator
					.setBackgroundResource(R.drawable.home_active_indicator_bg4);
			break;
		case 5:
			indicator
					.setBackgroundResource(R.drawable.home_active_indicator_bg5);
			break;
		case 6:
			indicator
					.setBackgroundResource(R.drawable.home_active_indicator_bg6);
			break;
		case 7:
			indicator
					.setBackgroundResource(R.drawable.home_active_indicator_bg7);
			break;

		default:
			indicator
					.setBackgroundResource(R.drawable.home_active_indicator_bg7);
			break;
		}
	}

	/**
	 * 隐藏内容视图
	 * 
	 * @param tag
	 *            内容标识
	 */
	public void hideView(Object tag) {
		DebugLog.logDebug("hideView: tag = " + tag + " exist? "
				+ String.valueOf(container.findViewWithTag(tag)));

		// Nothing happens when no view carries the tag, so hiding the same tag twice has no
		// further effect.
		if (null != container.findViewWithTag(tag)) {
			container.removeView(container.findViewWithTag(tag));
			container.invalidate();
		}
	}

	/**
	 * 更新内容视图
	 * 
	 * @param tag
	 *            内容标识
	 * @param view
	 *            内容视图
	 */
	public void updateView(Object tag, View view) {
		DebugLog.logDebug("updateView: tag = " + tag + " exist? "
				+ String.valueOf(container.findViewWithTag(tag)));

		// Removing the old view first keeps a single view per tag; the new view is then appended
		// as the last child, so it draws above its siblings.
		if (null != container.findViewWithTag(tag)) {
			container.removeView(container.findViewWithTag(tag));
		}

		view.setTag(tag);
		container.addView(view);
		container.invalidate();
	}

	/**
	 * 显示内容视图
	 * 
	 * @param tag
	 *            内容标识
	 * @param view
	 *            内容视图
	 */
	public void showView(Object tag, View view) {
		DebugLog.logDebug("showView: tag = " + tag);

		// Both branches end with the view tagged and added; the existing-tag case goes through
		// updateView so that the old view is removed first.
		if (null != container.findViewWithTag(tag)) {
			updateView(tag, view);
		} else {
			view.setTag(tag);
			container.addView(view);
			container.invalidate();
		}
	}

	/**
	 * 是否已显示
	 * 
	 * @param tag
	 *            内容标识
	 * @return true, 如果已显示；false, 否则
	 */
	public boolean isShowing(Object tag) {
		return null != container.findViewWithTag(tag);
	}

}

/*
 * Supplies the four main pages (screen list, program list, screen settings, placeholder) and
 * records each page's fragment in activity.fragments by position, so that array needs at least
 * four slots.
 */
package com.obvarix.app.lingxinled.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.app.obvarix.tianwanframe.ui.BaseFragment;
import com.app.obvarix.tianwanframe.util.DebugLog;

/**
 * 主页适配器
 */
class MainPagerAdapter extends FragmentPagerAdapter {

	final MainActivity activity;

	public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment fragment = null;

		// Positions outside 0 to 3 would leave fragment null, but getCount limits the pager to
		// those four.
		switch (position) {
		case 0:
			fragment = new ScreenListFragment();
			break;
		case 1:
			fragment = new ProgramListFragment();
			break;
		case 2:
			fragment = new ScreenSettingFragment();
			break;
		case 3:
			fragment = new PlaceholderFragment();
			break;

		default:
			break;
		}

		activity.fragments[position] = fragment;

		return fragment;
	}

	/**
	 * 保存fragment
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// FragmentPagerAdapter calls getItem only when no fragment for the position is already in
		// the FragmentManager, for example after the activity is recreated.
		Object obj = super.instantiateItem(container, position);

		DebugLog.logDebug("instantiateItem(): " + position + "; fragment = "
				+ obj);

		// Overwrites the slot with whatever the superclass returned, so activity.fragments follows
		// that object rather than only the ones built in getItem(int).
		activity.fragments[position] = (Fragment) obj;

		return obj;
	}

	@Override
	public int getCount() {
		return 4;
	}

}

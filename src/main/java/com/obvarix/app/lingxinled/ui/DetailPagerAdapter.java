/*
 * Supplies the four editor pages of the program detail screen: text, analog clock, digital clock
 * and program settings, in that order. Each page is a fragment that is told which program to edit
 * through the "key_program" argument. Every page fragment is also stored in the activity's
 * fragments array so the activity can reach it.
 */
package com.obvarix.app.lingxinled.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.app.obvarix.tianwanframe.util.DebugLog;

/**
 * ViewPager的适配器
 */
class DetailPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	final ProgramDetailNewActivity activity;
	
	public DetailPagerAdapter(ProgramDetailNewActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }
	
	// 根据位置创建对应的编辑页面
	@Override
	public Fragment getItem(int position) {
		// Stays null for a position outside 0 to 3, which getCount keeps from happening.
		Fragment fragment = null;
		
		switch (position) {
		case 0:
			Bundle args = new Bundle();
			args.putInt("key_program", activity.programIndex);
			// Only the text page receives a subtitle index, and it is fixed at 0.
			args.putInt("key_subtitle", 0);
			fragment = new LedTextEditFragment();
			fragment.setArguments(args);
			break;

		case 1:
			args = new Bundle();
			args.putInt("key_program", activity.programIndex);
			fragment = new AnalogClockSettingsFragment();
			fragment.setArguments(args);
			break;
			
		case 2:
			args = new Bundle();
			args.putInt("key_program", activity.programIndex);
			fragment = new DigitClockSettingsFragment();
			fragment.setArguments(args);
			break;
			
		case 3:
			args = new Bundle();
			args.putInt("key_program", activity.programIndex);
			fragment = new ProgramEditFragment();
			fragment.setArguments(args);
			break;
			
		}
		
		// FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for the
		// page yet, so restored fragments never pass through here; instantiateItem records those.
		activity.fragments[position] = fragment;

		return fragment;
	}

	// 页面数量
	@Override
	public int getCount() {
		return 4;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		// Returns either a fragment the FragmentManager already holds for this page or one just
		// built by getItem.
		Object obj = super.instantiateItem(container, position);
		
		DebugLog.logDebug("instantiateItem(): " + position + "; fragment = " + obj);
		
		// Overwrites the slot on each call, so the activity's array points at the instance
		// actually attached, including after the activity is recreated.
		activity.fragments[position] = (Fragment) obj;
		
		return obj;
	}

}

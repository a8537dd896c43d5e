/*
 * Listens for a delete broadcast that carries a program index. It drops that index from the list
 * fragment's adapter so the visible list refreshes, then asks DisplayManager to remove the program
 * itself. ProgramListFragment registers it for the "com.obvarix.led.deleteProgram" action and
 * unregisters it in its onDestroy.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.codec.DisplayManager;

/**
 * 删除节目的广播接收器
 */
class DeleteProgramReceiver extends BroadcastReceiver {

	/**
	 * Owning list fragment; the receiver edits the id list of this fragment's adapter in place.
	 */
	final ProgramListFragment fragment;

	DeleteProgramReceiver(ProgramListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// -1 is the default when the extra is absent, and the adapter scan is skipped in that
		// case.
		int index = intent.getIntExtra("program_index", -1);
		DebugLog.logDebug("receive " + index);
		if (index != -1) {
			for (int i = 0; i < fragment.adapter.getProgramIds().size(); i++) {
				// The stored ids are boxed Integers compared with an int, so the comparison
				// unboxes them and matches by value.
				if (fragment.adapter.getProgramIds().get(i) == index) {
					fragment.adapter.getProgramIds().remove(i);
					fragment.adapter.notifyDataSetChanged();
				}
			}
		} 

		// 删除该节目
		DisplayManager.removeProgram(fragment.getActivity(), index);

	}

}

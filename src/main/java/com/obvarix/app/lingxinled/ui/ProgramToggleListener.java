/*
 * Bound to the toggle of one program row. Flipping it sets that program's show flag directly on
 * the shared ProgramModel. Turning it on also runs DisplayManager's colour check for that program,
 * using the list fragment's activity.
 */
package com.obvarix.app.lingxinled.ui;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.widget.ToggleChangeListener;

/**
 * 节目列表单个节目开关监听器
 */
class ProgramToggleListener implements ToggleChangeListener {

	final ProgramListAdapter adapter;
	final ProgramModel program;

	ProgramToggleListener(ProgramListAdapter adapter, ProgramModel program) {
		this.adapter = adapter;
		this.program = program;
	}

	public void onToggled(boolean open) {
		DebugLog.logDebug("click");
		// The flag is set before the check, and nothing in this method resets it if the colour
		// check fails.
		program.setIsShow(open);
		// 若打开，则检查是否颜色正确,若关闭则没有检查
		if (open) {
			DisplayManager.checkProgramColor(adapter.fragment.getActivity(),
					program.getIndex());
		}

	}

	
}

/*
 * Handles screen-list broadcasts for ScreenListFragment. A delete action removes the screen at the
 * sent index through DisplayManager, an update action points the adapter at the model's current
 * list, and every broadcast ends with a redraw.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class ScreenUpdateReceiver extends BroadcastReceiver {
    final ScreenListFragment fragment;

    ScreenUpdateReceiver(ScreenListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if ("com.obvarix.led.deleteScreen".equalsIgnoreCase(intent.getAction())) {
            // Action names match without regard to case; when the extra is missing, -1 is passed
            // on to deleteScreenItem.
            int index = intent.getIntExtra("program_index", -1);
            DebugLog.logDebug("receive " + index);
            DisplayManager.deleteScreenItem(fragment.getActivity(), index);
        }
        if ("com.obvarix.led.updateScreen".equalsIgnoreCase(intent.getAction())) {
            fragment.adapter.setScreens(DisplayManager.getScreenModel().getScreenConfigBeans());
        }
        // Runs for every received action, including one neither branch handled.
        fragment.adapter.notifyDataSetChanged();
    }

}

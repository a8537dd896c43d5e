/*
 * Handles a row's checkbox in the screen list. Checking selects that position in the shared screen
 * model, and every change, unchecking included, makes the list redraw.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CompoundButton;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class ScreenItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ScreenListAdapter adapter;
    final int position;

    ScreenItemCheckListener(ScreenListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DebugLog.logInfo("jump--position" + position);
        if (isChecked) {
            DisplayManager.getScreenModel().selectItemAt(position);
        }
        // Redrawing rebinds every box from the beans' isShow flags, so the list shows the state
        // the model holds after selectItemAt rather than the raw tap.
        adapter.fragment.adapter.notifyDataSetChanged();
    }

}

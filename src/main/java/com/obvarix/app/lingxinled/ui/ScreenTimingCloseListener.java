/*
 * Finishes ScreenTimingOnActivity when its close control is clicked, and does nothing else.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

class ScreenTimingCloseListener implements View.OnClickListener {
    final ScreenTimingOnActivity activity;

    ScreenTimingCloseListener(ScreenTimingOnActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Click listener that finishes the activity it was built with, whichever view was clicked.
 */
package com.app.obvarix.tianwanframe.ui;

import android.view.View;

/**
 * 点击结束activity
 */
class FinishOnClickListener implements View.OnClickListener {
    final BaseActivity activity;

    FinishOnClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Finish the activity.
     */
    public void onClick(View view) {
        activity.finish();
    }
}

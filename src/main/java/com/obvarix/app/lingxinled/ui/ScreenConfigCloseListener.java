/*
 * Finishes ScreenConfigAactivity when its close control is clicked; this listener itself neither
 * saves nor discards the config.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

class ScreenConfigCloseListener implements View.OnClickListener {
    final ScreenConfigAactivity owner;

    ScreenConfigCloseListener(ScreenConfigAactivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}

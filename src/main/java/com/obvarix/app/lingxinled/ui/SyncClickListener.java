/*
 * Forwards a click on the sync row to the owning fragment's syncTime, which checks the network and
 * sends the time-adjust request.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

class SyncClickListener implements View.OnClickListener {
    final ScreenSettingFragment fragment;

    SyncClickListener(ScreenSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.syncTime();
    }
}

/*
 * Caches the name, info and checkbox views of one screen-list row, so a recycled row can be
 * rebound without new lookups.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.CheckBox;
import android.widget.TextView;

class ScreenItemHolder {
    final ScreenListAdapter adapter;
    TextView nameView;
    TextView infoView;
    CheckBox checkBox;
    ScreenItemHolder(ScreenListAdapter adapter) {
        this.adapter = adapter;
    }

}

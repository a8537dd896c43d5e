/*
 * Holds the name and info text views of one list row so a recycled row view needs no new lookups.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.TextView;

class ListItemHolder {
    final FileListAdapter owner;
    TextView nameView;
    TextView infoView;

    ListItemHolder(FileListAdapter owner) {
        this.owner = owner;
    }
}

/*
 * Flips the checked state of the CheckBox stored as the clicked view's tag, so tapping a row's
 * name toggles that row's box.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleClickListener implements View.OnClickListener {
    final ScreenListAdapter adapter;

    CheckBoxToggleClickListener(ScreenListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must carry a CheckBox as its tag; ScreenListAdapter puts each row's box
        // on its name view.
        CheckBox cb = (CheckBox) v.getTag();
        cb.setChecked(!cb.isChecked());
    }
}

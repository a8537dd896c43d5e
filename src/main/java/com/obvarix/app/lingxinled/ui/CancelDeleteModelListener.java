/*
 * Click handler for the cancel button of the model-delete confirmation; it only dismisses the
 * dialog, so nothing is broadcast.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

class CancelDeleteModelListener implements View.OnClickListener {
	final ConfirmDeleteDialog fragment;

    CancelDeleteModelListener(ConfirmDeleteDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }

}

/*
 * Cancel handler for the program-delete confirmation: dismissing the dialog is its only effect, so
 * no delete broadcast goes out.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

class CancelDeleteProgramListener implements View.OnClickListener {
	final ConfirmDeleteDialog fragment;

    CancelDeleteProgramListener(ConfirmDeleteDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }

}

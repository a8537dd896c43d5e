/*
 * Generic click handler that only dismisses its ConfirmDeleteDialog; ConfirmDeleteDialog uses it
 * for the cancel button in the screen case.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

/**
 * 关闭对话框
 */
class DismissDialogListener implements View.OnClickListener {

    final ConfirmDeleteDialog fragment;

    DismissDialogListener(ConfirmDeleteDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }

}

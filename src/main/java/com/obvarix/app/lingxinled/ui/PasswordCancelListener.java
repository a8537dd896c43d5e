/*
 * Closes the password dialog when its cancel button is clicked, without reading the entered text
 * or opening anything.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

class PasswordCancelListener implements View.OnClickListener {
    final PasswordDialogFragment fragment;

    PasswordCancelListener(PasswordDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();

    }
}

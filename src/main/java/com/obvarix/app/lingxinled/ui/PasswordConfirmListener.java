/*
 * Checks the code typed into the password dialog. On a match it opens ScreenConfigAactivity for
 * the screen whose index ScreenListFragment stored in DisplayManager.selectedIndex before showing
 * the dialog.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.obvarix.app.lingxinled.codec.DisplayManager;

class PasswordConfirmListener implements View.OnClickListener {
    final PasswordDialogFragment fragment;
    final EditText passwordInput;

    PasswordConfirmListener(PasswordDialogFragment fragment, EditText passwordInput) {
        this.fragment = fragment;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(View v) {
        // Surrounding whitespace is trimmed, so " 888 " is accepted; either of the two fixed codes
        // opens the configuration screen.
        String password = passwordInput.getText().toString().trim();
        if ("888".equals(password) || "168".equals(password)) {
            //跳转到ScreenConfigAactivity,并传入所选屏幕的序号
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), ScreenConfigAactivity.class);
            intent.putExtra("program_index", DisplayManager.selectedIndex);
            fragment.startActivity(intent);
            fragment.dismiss();
        } else {
            // A wrong code only shows a toast; the dialog stays open for another try.
            ToastUtil.showToastOnCurrent("密码错误");
        }
    }
}

/*
 * When the duration field loses focus, writes its value back into the edited program. Empty,
 * non-numeric, zero or negative input is replaced with 1 and the user is told.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

import com.app.obvarix.tianwanframe.ui.ToastUtil;

class ProgramDurationFocusListener implements View.OnFocusChangeListener {
    final ProgramEditFragment owner;

    ProgramDurationFocusListener(ProgramEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String duration = owner.durationInput.getText().toString();
            int intDuration;
            try {
                intDuration = Integer.parseInt(duration);
            } catch (NumberFormatException e) {
                // 空或非数字输入按无效处理
                intDuration = 0;
            }
            // Example: "abc" or a number too large for int parses to 0, and "-5" stays -5; all
            // become 1 with a toast, while "12" is stored as 12.
            if (intDuration <= 0) {
                intDuration = 1;
                ToastUtil.showToastOnCurrent("持续时间必须大于0");
            }
            owner.program.setDuration(intDuration);
        }
    }
}

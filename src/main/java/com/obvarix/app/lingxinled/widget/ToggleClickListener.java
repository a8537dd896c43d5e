/*
 * Click handler that MyToggleButton installs on itself: each click flips the button's
 * package-private isOpen, sets thumbX to openX or 3 to match, requests a redraw and then reports
 * the new state to the change listener, if one is set.
 */
package com.obvarix.app.lingxinled.widget;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final MyToggleButton toggleButton;

    ToggleClickListener(MyToggleButton toggleButton) {
        this.toggleButton = toggleButton;
    }

    @Override
    public void onClick(View v) {
        toggleButton.isOpen = !toggleButton.isOpen;
        // 打开的时候改变滑块位置，关闭的时候改变滑块位置
        if (toggleButton.isOpen) {
            // 打开
            toggleButton.thumbX = toggleButton.openX;
        } else {
            // 关闭
            toggleButton.thumbX = 3;
        }
        // 重绘
        toggleButton.invalidate();
        if (toggleButton.changeListener != null) {
            toggleButton.changeListener.onToggled(toggleButton.isOpen);
        }
    }
}

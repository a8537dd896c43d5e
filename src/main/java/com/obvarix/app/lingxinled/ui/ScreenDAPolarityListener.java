/*
 * Writes the DA polarity chosen on the toggle into the screen config and relabels the DA text from
 * the stored value, so the label shows what the config holds.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.enums.DAPolar;
import com.obvarix.app.lingxinled.widget.ToggleStateListener;

class ScreenDAPolarityListener implements ToggleStateListener {
    final ScreenConfigAactivity owner;

    ScreenDAPolarityListener(ScreenConfigAactivity owner) {
        this.owner = owner;
    }

    @Override
    public void onToggled(boolean on) {
        owner.config.setScreenDA(on ? DAPolar.POSITIVE : DAPolar.NEGATIVE);
        owner.daText.setText(owner.config.getScreenDA() == DAPolar.POSITIVE ?
                owner.getString(R.string.da_positive) :
                owner.getString(R.string.da_negative));
    }
}

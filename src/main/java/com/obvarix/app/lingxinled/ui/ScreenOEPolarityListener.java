/*
 * Writes the OE polarity chosen on the toggle into the screen config and relabels the OE text from
 * the stored value, so the label shows what the config holds.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.enums.OEPolar;
import com.obvarix.app.lingxinled.widget.ToggleStateListener;

class ScreenOEPolarityListener implements ToggleStateListener {
    final ScreenConfigAactivity owner;

    ScreenOEPolarityListener(ScreenConfigAactivity owner) {
        this.owner = owner;
    }

    @Override
    public void onToggled(boolean on) {
        owner.config.setScreenOE(on ? OEPolar.POSITIVE : OEPolar.NEGATIVE);
        owner.oeText.setText(owner.config.getScreenOE() == OEPolar.POSITIVE ?
                owner.getString(R.string.oe_positive) :
                owner.getString(R.string.oe_negative));
    }
}

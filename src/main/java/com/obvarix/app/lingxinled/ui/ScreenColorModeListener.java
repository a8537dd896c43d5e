/*
 * Handles the single/double colour radio choice on ScreenConfigAactivity. It records the mode on
 * the activity and, when that mode differs from the stored config, writes it to the config. It
 * then rebuilds the module spinner with the module names for that colour.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.bean.enums.StringModule;

class ScreenColorModeListener implements RadioGroup.OnCheckedChangeListener {
    final ScreenConfigAactivity owner;

    ScreenColorModeListener(ScreenConfigAactivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.single) {
            owner.singleRadio.setChecked(true);
            owner.colorMode = ScreenColorMode.SINGLE;
            // Picking the mode the config already has returns here, so the spinner keeps its
            // adapter and current selection.
            if (owner.config.getScreenColorMode() == owner.colorMode) {
                return;
            }
        }
        if (checkedId == R.id.twocolor) {
            owner.doubleRadio.setChecked(true);
            owner.colorMode = ScreenColorMode.DOUBLE;
            if (owner.config.getScreenColorMode() == owner.colorMode) {
                return;
            }
        }
        // Reached for a real change, and also for any other checked ID; in that case
        // owner.colorMode keeps the value it already had.
        owner.config.setScreenColorMode(owner.colorMode);
        owner.modeNames = StringModule.getStringNameArrayByColor(owner.colorMode);
        owner.adapter = new ArrayAdapter<String>(owner.context, R.layout.spiner_item_charset, owner.modeNames);
        owner.moduleSpinner.setAdapter(owner.adapter);
    }
}

/*
 * Applies the module chosen in the spinner to the screen config. The spinner position is mapped,
 * through the current colour mode, to a StringModule; the config then resets the OE and DA
 * polarities, and the toggles are moved to match.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.widget.AdapterView;

import com.obvarix.app.lingxinled.bean.enums.DAPolar;
import com.obvarix.app.lingxinled.bean.enums.OEPolar;
import com.obvarix.app.lingxinled.bean.enums.StringModule;

class ScreenConfigItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ScreenConfigAactivity owner;

    ScreenConfigItemSelectedListener(ScreenConfigAactivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the name list for the current colour only, so it is first turned
        // into an ordinal of the full StringModule enum before values() is indexed.
        int stringId = StringModule.getStringModuleIdByColorAndPosition(owner.colorMode, position);
        owner.config.setStringModule(StringModule.values()[stringId]);

        //修改单栏双色状态
        owner.config.setScreenColorMode(owner.colorMode);

        // The reset returns the new polarity; storing it on the activity keeps the activity's
        // fields equal to the config, and the toggles are set from those fields.
        owner.oePolar = owner.config.resetScreenOE();
        owner.oeToggle.setOpenState(owner.oePolar == OEPolar.POSITIVE, 1);

        owner.daPolar = owner.config.resetScreenDA();
        owner.daToggle.setOpenState(owner.daPolar == DAPolar.POSITIVE, 1);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

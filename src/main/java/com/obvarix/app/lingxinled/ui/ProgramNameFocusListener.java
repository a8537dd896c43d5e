/*
 * When the name field loses focus, saves its text into the edited program as typed, including an
 * empty string, without trimming.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;

class ProgramNameFocusListener implements View.OnFocusChangeListener {
    final ProgramEditFragment owner;

    ProgramNameFocusListener(ProgramEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String name = owner.nameInput.getText().toString();
            owner.program.setName(name);
        }
    }
}

/*
 * Copies the framed toggle's new state into the program being edited in ProgramEditFragment, so
 * the model follows the switch at once.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.widget.ToggleChangeListener;

class ProgramFramedToggleListener implements ToggleChangeListener {
    final ProgramEditFragment owner;

    ProgramFramedToggleListener(ProgramEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onToggled(boolean status) {
        owner.program.setIsFramed(status);
    }
}

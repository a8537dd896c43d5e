/*
 * Copies the scheduled toggle's new state into the program being edited in ProgramEditFragment, so
 * the model follows the switch at once.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.widget.ToggleChangeListener;

class ProgramScheduledToggleListener implements ToggleChangeListener {
    final ProgramEditFragment owner;

    ProgramScheduledToggleListener(ProgramEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onToggled(boolean status) {
        owner.program.setIsScheduled(status);
    }
}

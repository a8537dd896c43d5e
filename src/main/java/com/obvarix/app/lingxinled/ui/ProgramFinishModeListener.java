/*
 * Keeps the program's finish mode in step with the radio group. Choosing "finished by duration"
 * sets the flag and enables the duration field; choosing "endless" clears the flag and disables
 * the field; other IDs change nothing.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.RadioGroup;

import com.obvarix.app.lingxinled.R;

class ProgramFinishModeListener implements RadioGroup.OnCheckedChangeListener {
    final ProgramEditFragment owner;

    ProgramFinishModeListener(ProgramEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.finished_by_duration:
                owner.program.setFinishByDuration(true);
                owner.durationInput.setEnabled(true);
                break;
            case R.id.endless:
                owner.program.setFinishByDuration(false);
                owner.durationInput.setEnabled(false);
                break;
        }
    }
}

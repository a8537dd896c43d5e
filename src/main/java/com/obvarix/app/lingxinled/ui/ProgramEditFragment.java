/*
 * Edits one program of the display. initData reads the program index from the "key_program"
 * argument, fetches the ProgramModel from DisplayManager, fills the name, finish mode, duration
 * and two toggles, and then attaches the listeners. The listener classes write straight into that
 * same ProgramModel, so edits reach the model as they happen, with no save step here. The schedule
 * and border rows open separate activities and pass the program index as "program_index". initData
 * uses the views found by initView, so initView must run first.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.app.obvarix.tianwanframe.ui.BaseFragment;
import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.widget.MyToggleButton;

public class ProgramEditFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Package-visible so ProgramNameFocusListener can read the typed name.
     */
    EditText nameInput;
    private RadioGroup finishModeGroup;
    /**
     * Package-visible so the duration and finish-mode listeners can read it and enable or disable
     * it.
     */
    EditText durationInput;
    private RadioButton durationRadio;
    private RadioButton endlessRadio;
    private MyToggleButton scheduledToggle;
    private MyToggleButton framedToggle;
    private RelativeLayout scheduleLayout;
    private RelativeLayout borderLayout;
    /**
     * The model object from DisplayManager, which every listener here changes directly; it stays
     * null when the argument index is -1.
     */
    ProgramModel program;
    /**
     * The index read from the arguments; the schedule activity receives this value, while the
     * border activity receives program.getIndex().
     */
    private int programIndex;

    /**
     * Runs at the end of initData, after showProgram has filled the views, so setting the initial
     * text and radio choice does not fire these listeners.
     */
    private void bindListeners() {
        nameInput.setOnFocusChangeListener(new ProgramNameFocusListener(this));
        finishModeGroup.setOnCheckedChangeListener(new ProgramFinishModeListener(this));
        durationInput.setOnFocusChangeListener(new ProgramDurationFocusListener(this));
        scheduleLayout.setOnClickListener(this);
        borderLayout.setOnClickListener(this);
        scheduledToggle.setOnToggleButtonChangeListener(new ProgramScheduledToggleListener(this));
        framedToggle.setOnToggleButtonChangeListener(new ProgramFramedToggleListener(this));
    }

    private void openScheduleActivity() {
        Intent intentSchedule = new Intent(getActivity(), ProgramScheduleActivity.class);
        intentSchedule.putExtra("program_index", programIndex);
        startActivity(intentSchedule);
    }

    private void openBorderActivity(int programIndex) {
        Intent intentDpiBorder = new Intent();
        intentDpiBorder.setClass(getActivity(), ProgramBorderActivity.class);
        intentDpiBorder.putExtra("program_index", programIndex);
        startActivity(intentDpiBorder);
    }

    /**
     * Pushes the model's values into the views. The duration field is enabled only when the
     * program finishes by duration, matching what ProgramFinishModeListener does on later changes.
     */
    public void showProgram() {
        String name = program.getName();
        nameInput.setText(name);

        int duration = program.getDuration();
        finishModeGroup.check(program.isFinishByDuration() ? R.id.finished_by_duration : R.id.endless);
        durationInput.setText(String.valueOf(duration));
        durationInput.setEnabled(program.isFinishByDuration());

        scheduledToggle.setIsOpen(program.isScheduled());
        framedToggle.setIsOpen(program.isFramed());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_program_edit;
    }

    @Override
    public void initView() {
        nameInput = (EditText) rootView.findViewById(R.id.program_name_value);
        durationInput = (EditText) rootView.findViewById(R.id.program_duration_value);
        finishModeGroup = (RadioGroup) rootView.findViewById(R.id.finish_mode_group);
        durationRadio = (RadioButton) rootView.findViewById(R.id.finished_by_duration);
        endlessRadio = (RadioButton) rootView.findViewById(R.id.endless);
        scheduledToggle = (MyToggleButton) rootView.findViewById(R.id.scheduled_toggle);
        framedToggle = (MyToggleButton) rootView.findViewById(R.id.framed_toggle);
        scheduleLayout = (RelativeLayout) rootView.findViewById(R.id.set_schedule);
        borderLayout = (RelativeLayout) rootView.findViewById(R.id.set_border);
    }

    @Override
    public void initData() {
        Bundle data = getArguments();
        // -1 marks a missing argument; in that case a toast is shown and program stays null.
        programIndex = data.getInt("key_program", -1);
        if (programIndex == -1) {
            ToastUtil.showToastOnCurrent("此节目不存在");
        } else {
            program = DisplayManager.getProgramModel(programIndex);
            showProgram();
        }

        // Listeners are attached on both branches.
        bindListeners();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Clicks from the schedule and border rows land here; any other view ID is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_schedule:
                openScheduleActivity();
                break;
            case R.id.set_border:
                openBorderActivity(program.getIndex());
                break;
        }
    }
}

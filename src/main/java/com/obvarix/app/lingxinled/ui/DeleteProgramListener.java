/*
 * Confirm handler for program deletion: it broadcasts action com.obvarix.led.deleteProgram with
 * the program index under "program_index", defaulting to -1 when the argument is missing, then
 * dismisses the dialog.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class DeleteProgramListener implements View.OnClickListener {
	
	final ConfirmDeleteDialog fragment;
	
	final Bundle args;

    DeleteProgramListener(ConfirmDeleteDialog fragment, Bundle args) {
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
    	intent.setAction("com.obvarix.led.deleteProgram");
    	intent.putExtra("program_index", args.getInt("program_index", -1));
    	
    	fragment.getActivity().sendBroadcast(intent);
        
        fragment.dismiss();
    }

}

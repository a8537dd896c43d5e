/*
 * Confirm handler for model deletion: it broadcasts an Intent carrying the model's index under
 * "model_index", or -1 if the argument is absent, then dismisses the dialog.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class DeleteModelListener implements View.OnClickListener {
	
	final ConfirmDeleteDialog fragment;
	
	final Bundle args;

    DeleteModelListener(ConfirmDeleteDialog fragment, Bundle args) {
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
    	intent.putExtra("model_index", args.getInt("model_index", -1));
    	
        // The broadcast is sent through the host activity, so the fragment must still be attached
        // at this point.
        fragment.getActivity().sendBroadcast(intent);
        
        fragment.dismiss();
    }

}

/*
 * Confirm handler for screen deletion: it broadcasts action com.obvarix.led.deleteScreen, passing
 * the index it was given under the "program_index" key or -1 if that key is absent, then closes
 * the dialog.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 删除屏幕
 */
class DeleteScreenListener implements View.OnClickListener {

    final ConfirmDeleteDialog fragment;
    
    final Bundle args;

    DeleteScreenListener(ConfirmDeleteDialog fragment, Bundle args) {
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
    	intent.setAction("com.obvarix.led.deleteScreen");
    	intent.putExtra("program_index", args.getInt("program_index", -1));
    	
    	fragment.getActivity().sendBroadcast(intent);
        
        fragment.dismiss();
    }

}

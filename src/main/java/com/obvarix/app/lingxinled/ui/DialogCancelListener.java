/*
 * Closes the date and time dialog without broadcasting anything, unlike DateTimeConfirmListener.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.view.View.OnClickListener;

class DialogCancelListener implements OnClickListener {
	final DateTimeDialogFragment owner;

	DialogCancelListener(DateTimeDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	   	owner.dismiss();
		
	}

}

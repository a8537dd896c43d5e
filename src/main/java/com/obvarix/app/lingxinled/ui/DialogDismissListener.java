/*
 * Closes the brightness dialog without sending any level; it serves as the cancel button's
 * handler.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.view.View.OnClickListener;

class DialogDismissListener implements OnClickListener {
	final BrightnessDialogFragment owner;

	DialogDismissListener(BrightnessDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {	
		owner.dismiss();
	}

}

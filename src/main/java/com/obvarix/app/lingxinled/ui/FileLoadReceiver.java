/*
 * Handles a broadcast carrying a file path in key_file: it puts the file's name, minus its last
 * four characters, into the fragment's name field and starts DisplayManager.importFromFile. The
 * FileLoadCallback it passes shows the loading dialog built here and reports the result.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.app.obvarix.tianwanframe.util.DebugLog;

import java.io.File;

class FileLoadReceiver extends BroadcastReceiver {
	final ScreenSettingFragment fragment;
	FileLoadReceiver(ScreenSettingFragment fragment) {

		this.fragment=fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		DebugLog.logDebug("receive");
		MessageDialog dialog = MessageDialog.newInstance(MessageDialog.FLAG_LOADING,
				fragment.context.getString(R.string.loading_file));
		File file = new File(intent.getStringExtra("key_file"));
		// show the file name without its 4-character extension
		fragment.fileNameInput.setText(file.getName().substring(0,file.getName().length()-4));
		DisplayManager.importFromFile(fragment.getActivity(), file.getAbsolutePath(),
				new FileLoadCallback(this,dialog));
	}

}

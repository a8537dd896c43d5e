/*
 * Turns a tap on a file list item into a broadcast with action com.obvarix.lingxin.file that
 * carries the file's absolute path under "key_file", then closes the list dialog.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.app.obvarix.tianwanframe.util.DebugLog;

import java.io.File;

/**
 * 文件项点击监听器
 */
class FileItemClickListener implements AdapterView.OnItemClickListener {

	final MessageDialog dialog;

	FileItemClickListener(MessageDialog dlg) {
		this.dialog = dlg;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Adapter adapter = parent.getAdapter();
		// The adapter must hold File items; any other item type throws ClassCastException here.
		File file = (File) adapter.getItem(position);
		
		Intent i = new Intent();
		
		i.setAction("com.obvarix.lingxin.file");
		i.putExtra("key_file", file.getAbsolutePath());
		
		dialog.getActivity().sendBroadcast(i);
		
		DebugLog.logDebug("send" + file.getAbsolutePath());
		
		dialog.dismiss();
	}

}

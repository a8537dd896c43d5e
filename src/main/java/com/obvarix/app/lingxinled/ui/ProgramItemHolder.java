/*
 * Row holder for the program list. It caches each row's name, content summary and show/hide toggle
 * so ProgramListAdapter does not look the views up again.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.TextView;

import com.obvarix.app.lingxinled.widget.MyToggleButton;

class ProgramItemHolder {
	
	final ProgramListAdapter adapter;
	
	TextView nameView;
	TextView contentView;
	MyToggleButton toggleButton;

	ProgramItemHolder(ProgramListAdapter adapter) {
		this.adapter = adapter;
	}

}

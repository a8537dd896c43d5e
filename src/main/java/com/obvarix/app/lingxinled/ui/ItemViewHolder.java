/*
 * Holds the icon and title views of one BorderResAdapter row together with the adapter that owns
 * it.
 */
package com.obvarix.app.lingxinled.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
	ImageView icon;
	TextView title;
	final BorderResAdapter owner;
	
	ItemViewHolder(BorderResAdapter owner) {
		this.owner = owner;
	}
}

/*
 * Backs the file list inside MessageDialog. Each row shows one File's name and its last-modified
 * date, formatted with the save_time_format string. Rows are recycled through a ListItemHolder
 * kept in the view tag, and the inflater comes from the dialog's activity.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvarix.app.lingxinled.R;

import java.io.File;
import java.util.Calendar;
import java.util.List;

/**
 * 消息对话框中的文件列表
 */
class FileListAdapter extends BaseAdapter {

	final MessageDialog dialog;
	
	/**
	 * List handed in by the dialog; the adapter only reads its size and elements.
	 */
	private List<File> files;

	public FileListAdapter(MessageDialog dialog, List<File> files) {
		super();
		this.dialog = dialog;
		this.files = files;
	}

	public int getCount() {
		return files.size();
	}

	public Object getItem(int position) {
		return files.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row's place in the list, not the
		// file.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		File file = (File) getItem(position);
		ListItemHolder holder;
		LayoutInflater inflater = LayoutInflater.from(dialog.getActivity());

		// Only a new row is inflated and has its two text views cached; a recycled row reuses the
		// cached holder.
		if (convertView == null) {
			holder = new ListItemHolder(this);
			convertView = inflater.inflate(R.layout.message_dialog_file_item,
					parent, false);
			holder.nameView = (TextView) convertView.findViewById(R.id.file_name);
			holder.infoView = (TextView) convertView.findViewById(R.id.file_info);
			convertView.setTag(holder);
		} else {
			holder = (ListItemHolder) convertView.getTag();
		}
		
		// 设置名字
		holder.nameView.setText(file.getName());
		// 设置上次修改
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(file.lastModified());
		// Calendar.MONTH is zero-based, hence the +1: a file changed in March gives MONTH 2 and
		// prints 3. The format string receives year, month and day in that order.
		holder.infoView.setText(String.format(dialog.getString(R.string.save_time_format),
				c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));

		return convertView;
		
	}
	
}

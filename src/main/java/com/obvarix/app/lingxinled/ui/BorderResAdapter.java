/*
 * Supplies rows for a border-style dropdown from two parallel arrays. getCount uses only resIds,
 * so widths must be at least as long or getView will index past its end. getItem returns the
 * drawable id and getItemId the position. getView reuses a recycled row through the ItemViewHolder
 * kept in its tag.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvarix.app.lingxinled.R;

/**
 * 边框样式下拉列表: 第i行显示resIds[i]的图和widths[i]的宽度. 行号即边框类型的ordinal
 */
class BorderResAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private int[] resIds;
	private int[] widths;

	BorderResAdapter(LayoutInflater inflater, int[] resIds, int[] widths) {
		super();
		this.inflater = inflater;
		this.resIds = resIds;
		this.widths = widths;
	}

	public int getCount() {
		return resIds.length;
	}

	public Object getItem(int position) {
		return resIds[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ItemViewHolder holder;

		// A null convertView means there is no row to recycle, so one is inflated and its holder
		// is stored in the tag. Otherwise the tag's holder spares both findViewById calls.
		if (convertView == null) {
			holder = new ItemViewHolder(this);
			convertView = inflater.inflate(R.layout.item_border_res, parent, false);
			holder.icon = (ImageView) convertView.findViewById(R.id.border_icon);
			holder.title = (TextView) convertView.findViewById(R.id.border_title);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		holder.icon.setImageResource(resIds[position]);
		// With widths[i] = 2 the row's text reads 宽度 2.
		holder.title.setText("宽度 " + widths[position]);

		return convertView;
	}

}

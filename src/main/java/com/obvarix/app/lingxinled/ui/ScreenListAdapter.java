/*
 * Backs the screen ListView with the ScreenConfigBean list that ScreenListFragment hands over.
 * getView reuses row views through ScreenItemHolder, writes the name and a size and colour
 * summary, and binds the checkbox to the bean's isShow flag. Tapping a name toggles its checkbox
 * through CheckBoxToggleClickListener, and each checkbox change goes to a ScreenItemCheckListener
 * for that row's position.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;

import java.util.ArrayList;

class ScreenListAdapter extends BaseAdapter {
    /**
     * Must be set through setScreens before the ListView calls getCount, which reads it without a
     * null check.
     */
    private ArrayList<ScreenConfigBean> screens;
    final ScreenListFragment fragment;

    ScreenListAdapter(ScreenListFragment fragment) {
        this.fragment = fragment;
    }

    public ArrayList<ScreenConfigBean> getScreens() {
        return screens;
    }

    public void setScreens(ArrayList<ScreenConfigBean> screens) {
        this.screens = screens;
    }

    @Override
    public int getCount() {
        return screens.size();
    }

    @Override
    public Object getItem(int position) {
        return screens.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id; no stable bean id is used.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ScreenConfigBean screenConfigBean = (ScreenConfigBean) getItem(position);
        ScreenItemHolder holder = null;
        if (convertView == null) {
            convertView = fragment.layoutInflater.inflate(R.layout.screen_list_item, parent, false);
            holder = new ScreenItemHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.screen_name);
            holder.infoView = (TextView) convertView.findViewById(R.id.screen_info);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.select_screen);
            convertView.setTag(holder);
        } else {
            holder = (ScreenItemHolder) convertView.getTag();
        }
        holder.nameView.setText(screenConfigBean.getName());
        String rgb = null;
        if (screenConfigBean.getScreenColorMode() == ScreenColorMode.SINGLE) {
            rgb = fragment.context.getString(R.string.mode_single);
        } else {
            rgb = fragment.context.getString(R.string.mode_double);
        }
        // Example: a 64 by 32 single-colour screen shows "(64x32-", then the single-mode string,
        // then ")".
        String info = "(" + screenConfigBean.getScreenWidth() + "x" +
                screenConfigBean.getScreenHeight() +
                "-" + rgb + ")";
        holder.infoView.setText(info);
        // The name view carries the row's checkbox as its tag so the click listener can flip it.
        holder.nameView.setTag(holder.checkBox);
        holder.nameView.setOnClickListener(new CheckBoxToggleClickListener(this));
        // The old listener is removed first; otherwise setting the checked state of a recycled row
        // would fire the listener of the row it showed before and select that other position.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(screenConfigBean.isShow());
        // A new listener is made on every bind so it carries the position currently shown.
        holder.checkBox.setOnCheckedChangeListener(new ScreenItemCheckListener(this, position));

        return convertView;
    }

}

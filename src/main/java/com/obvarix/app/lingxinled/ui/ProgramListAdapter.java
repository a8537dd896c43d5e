/*
 * Lists the programs of the current screen while holding only their ids. Each row finds its
 * ProgramModel by scanning DisplayManager's display model for the matching index. A row shows the
 * program name, a summary built from the first mixed area's text and effect plus any clock
 * position, and a toggle that sets the program's show flag through ProgramToggleListener. The id
 * list is the display model's own list object, and DeleteProgramReceiver edits it directly before
 * calling notifyDataSetChanged.
 */
package com.obvarix.app.lingxinled.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.widget.MyToggleButton;

import java.util.ArrayList;
import java.util.Iterator;

class ProgramListAdapter extends BaseAdapter {

	final ProgramListFragment fragment;
	
	/**
	 * Set by ProgramListFragment from the display model's id list; it must be set before getCount
	 * or getView runs.
	 */
	private ArrayList<Integer> programIds;

    ProgramListAdapter(ProgramListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public ArrayList<Integer> getProgramIds() {
		return programIds;
	}

	public void setProgramIds(ArrayList<Integer> programIds) {
		this.programIds = programIds;
	}

	/**
     * 查看是否所有节目都没有显示
     */
    public boolean isAllHidden() {
        // Returns false as soon as it finds a program that is in this list and has its show flag
        // set. For example, ids [3,5] with only program 5 shown give false. An empty id list gives
        // true.
        Iterator<ProgramModel> iterator = DisplayManager.getDisplayModel().getProgramModels().iterator();
        while (iterator.hasNext()) {
        	ProgramModel program = iterator.next();
        	for (int id : programIds) {
        		if (program.getIndex() == id && program.isShow()) {
        			return false;
        		}
        	}
        	
        }
			
        return true;
    }

    public int getCount() {
        return programIds.size();
    }

    /**
     * Linear scan that matches ProgramModel.getIndex() against the id at this position; it returns
     * null when no program has that index.
     */
    public Object getItem(int position) {
    	Iterator<ProgramModel> iterator = DisplayManager.getDisplayModel().getProgramModels().iterator();
        ProgramModel program = null;
        
        while (iterator.hasNext()) {
        	ProgramModel temp = iterator.next();
        	if (temp.getIndex() == programIds.get(position)) {
        		program = temp;
        		break;
        	}

        }
        
        return program;
    }

    public long getItemId(int position) {
        return position;
    }

   

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ProgramModel program = (ProgramModel) getItem(position);
        ProgramItemHolder holder;
        
        // A new row is inflated from program_lv_item with the fragment's inflater and its views
        // are cached in a holder; a recycled row reuses that holder.
        if (convertView == null) {
            convertView = fragment.layoutInflater.inflate(R.layout.program_lv_item, parent, false);

            holder = new ProgramItemHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.program_lv_item_name);
            holder.contentView = (TextView) convertView.findViewById(R.id.program_lv_item_content);
            holder.toggleButton = (MyToggleButton) convertView.findViewById(R.id.program_lv_item_toggle);

            convertView.setTag(holder);
        } else {
            holder = (ProgramItemHolder) convertView.getTag();
        }

        // 显示节目的内容
        StringBuilder subText = new StringBuilder();


        // 显示LED内容的前几个字
        String text = program.getmMixModels().get(0).getmLEDText().getContent();
        // Keeps at most the first 6 characters: "Hello World" becomes "Hello ", then gets the "-"
        // separator. An empty text adds nothing, not even the dash.
        if (text.length() >= 6) {
            text = text.substring(0, 6);
        }
        
        if (text.length() > 0) {
            text += "-";
        }
        subText.append(text);

        // 显示第一个子区域的特技
        text = program.getmMixModels().get(0).getmEffectType().getDesc();
        // A description of 4 or more characters is cut to 4 characters, or to 5 when it contains
        // "/"; a shorter one is kept whole.
        if (text.length() >= 4) {
            if (text.contains("/")) {
                text = text.substring(0, 5);
            } else {
                text = text.substring(0, 4);
            }
        }
        subText.append(text);

        // 显示表盘位置
        text = "";

        // 表盘优先，否则显示时钟位置
        if (program.getmAnalogclockModel().isShow()) {
            // The alignment is compared through its string form; any value other than LEFT is
            // labelled as right.
            if (program.getmAnalogclockModel().getAlignHorizontal().toString().equals("LEFT")) {
                text = "表盘居左";
            } else {
                text = "表盘居右";
            }
        } else if (program.getmDigitClockModel().isShow()){
            if (program.getmDigitClockModel().getAlignHorizontal().toString().equals("LEFT")) {
                text = "时钟居左";
            } else {
                text = "时钟居右";
            }
        }
        
        // The dash goes in front of the position, giving text-effect-position, and nothing is
        // appended when no clock is shown.
        if (text.length() > 0) {
            text = "-" + text;
        }

        subText.append(text);

        // 以下填写内容
        holder.nameView.setText(program.getName());
        String contentString = subText.toString();
        holder.contentView.setText(contentString);

        // 设置开关并关联相应的变量 必须先将其置空，再设置状态
        holder.toggleButton.setOnToggleButtonChangeListener(null);
        holder.toggleButton.setIsOpen(program.isShow());
        // A new listener is bound to this row's program each time, because a recycled row view may
        // have shown a different program before.
        holder.toggleButton.setOnToggleButtonChangeListener(new ProgramToggleListener(this, program));

        return convertView;
	}
    
}

/*
 * Shows and manages the program list for the currently selected screen. initData builds a
 * ProgramListAdapter over the display model's ids for that screen and registers
 * DeleteProgramReceiver, which onDestroy unregisters; onStop saves the display configuration
 * through DisplayManager. The new button creates a program and reloads the ids, a tap opens
 * ProgramDetailNewActivity, and a long press asks for delete confirmation. The send button runs a
 * chain of checks and then queries the controller, whose answer goes to
 * ProgramListConfigQueryCallback. sendDisplayUpdate sends the display model, with
 * DisplayUpdateCallback driving the dialog.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.app.obvarix.tianwanframe.ui.BaseFragment;
import com.app.obvarix.tianwanframe.util.DebugLog;
import com.app.obvarix.tianwanframe.util.TimeFormatter;
import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.bean.command.ConfigQueryReqModel;
import com.obvarix.app.lingxinled.bean.command.DisplayUpdateReqModel;
import com.obvarix.app.lingxinled.codec.DialogUtils;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.net.NetworkManager;

import java.io.Serializable;
import java.util.Iterator;

/**
 * 节目列表
 */
public class ProgramListFragment extends BaseFragment implements View.OnClickListener, 
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	/*
     * 当前屏幕的节目列表
     */
    ProgramListAdapter adapter;

    /* 刷新按钮 */
    private Button refreshButton;
    /* 发送按钮 */
    private Button sendButton;
    /* 节目列表 */
    private ListView programListView;
    /* 删除广播接收器 */
    private DeleteProgramReceiver deleteReceiver;
	
	@Override
	protected int getLayoutId() {
		return R.layout.program_listview;
	}

	@Override
	protected void initView() {

		// The button in refreshButton has the id program_new, and onClick treats it as the
		// create-program button.
		refreshButton = (Button) rootView.findViewById(R.id.program_new);
		sendButton = (Button) rootView.findViewById(R.id.program_set);
		programListView = (ListView) rootView.findViewById(R.id.program_listview);

		refreshButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);

	}

	@Override
	protected void initData() {

		// 创建适配器
        adapter = new ProgramListAdapter(this);

        // 更新节目ID
        int dispNum = DisplayManager.getScreenModel().getIndex();
        // Recomputes the display model's id list for the current screen index; the adapter then
        // takes that same list object, so the two share it.
        DisplayManager.getDisplayModel().updateIdsByScrId(dispNum);
        adapter.setProgramIds(DisplayManager.getDisplayModel().getmIds());

        programListView.setAdapter(adapter);

        // 关联各个事件
        registerDeleteReceiver();

        programListView.setOnItemClickListener(this);
        programListView.setOnItemLongClickListener(this);
		
	}

	@Override
	public void onStop() {
		super.onStop();
		// Saving on every stop keeps the toggles and edits made while the list was visible.
		saveProgramData();
	}
	
	private void registerDeleteReceiver() {
		
		// 注册接收器
		deleteReceiver = new DeleteProgramReceiver(this);
		IntentFilter filter = new IntentFilter();
        // Must match the action of the delete broadcast; the receiver reads the program index from
        // the "program_index" extra.
        filter.addAction("com.obvarix.led.deleteProgram");
        // Registered on the activity, so onDestroy has to unregister it from the same activity.
        getActivity().registerReceiver(deleteReceiver, filter);

	}

	
	/**
	 * 保存当前屏幕的节目列表
	 */
	private void saveProgramData() {
		// Progress and errors only reach the debug log, through ProgramListSaveCallback.
		DisplayManager.saveDisplayConfig(
				getActivity(),
				new ProgramListSaveCallback(this));
	}
	
	/**
	 * 发送显示更新指令
	 */
	final void sendDisplayUpdate() {

		// 初始化需要的对象
		DisplayUpdateReqModel uploadPkg = new DisplayUpdateReqModel();
		// The loading dialog is created here; DisplayUpdateCallback shows it in onStart and
		// dismisses it when the request ends.
		MessageDialog msgDialog = MessageDialog.newInstance(
				MessageDialog.FLAG_LOADING, context.getString(R.string.updating));
		
		// 打包显示更新包
		uploadPkg.setmDisplayModel(DisplayManager.getDisplayModel(),
				DisplayManager.getScreenModel().getScreenConfigBean());
		
		// 执行显示更新指令
		NetworkManager manager = NetworkManager.getInstance(
				DisplayManager.getNetConfig().getControllerPort(),
				DisplayManager.getNetConfig().getControllerIP(), 5000);
		// Results come back through the callback, which checks isAdded before it touches the UI.
		manager.sendDisplayUpdate(uploadPkg, new DisplayUpdateCallback(this, msgDialog));
		
	}
	
	/**
	 * 查询控制卡信息
	 */
	private void queryControllerConfig() {
		// The controller address and port are read from the net config again on each query.
		String controllerIP = DisplayManager.getNetConfig().getControllerIP();
		int port = DisplayManager.getNetConfig().getControllerPort();

		// 开启指令请求
		NetworkManager manager = NetworkManager.getInstance(port, controllerIP,
				5000);
		ConfigQueryReqModel uploadPkg = new ConfigQueryReqModel();

		// All four query flags are set, asking for the edition, screen, OA and string data in one
		// request.
		uploadPkg.isQueryEdition = true;
		uploadPkg.isQueryScreen = true;
		uploadPkg.isQueryOA = true;
		uploadPkg.isQueryString = true;

		// ProgramListConfigQueryCallback handles the reply.
		manager.sendConfigQuery(uploadPkg, new ProgramListConfigQueryCallback(this));
	}
	
	public void refreshProgramList() {
        // Does nothing if initData has not yet created the adapter.
        if (adapter != null) {
            int dispIdx = DisplayManager.getScreenModel().getIndex();

            // 更新节目ID
            DisplayManager.getDisplayModel().updateIdsByScrId(dispIdx);
            // Unlike initData, this also recomputes the sizes for the screen before the ids are
            // rebound.
            DisplayManager.getDisplayModel().updateSizeByScrId(dispIdx);
            adapter.setProgramIds(DisplayManager.getDisplayModel().getmIds());

            adapter.notifyDataSetChanged();
        }
    }

	

	 @Override
	    public void onClick(View view) {
	        switch (view.getId()) {
	            case R.id.program_new:
	                // 创建节目，然后将节目列表进行更新
	                if (DisplayManager.createProgram(getActivity()) == null) {
	                    // createProgram returns null when no program can be added; the
	                    // program_pool_overflow message is shown and the list is left as it is.
	                    DialogUtils.showError(getActivity(), 
	                    		context.getString(R.string.program_pool_overflow));
	                } else {
	                    refreshProgramList();
	                }
	                break;

	            case R.id.program_set:
	                // The send checks run in order and stop at the first failure with a toast: SD
	                // card, empty list, all programs hidden, a program with no area to show,
	                // colour mismatch, then the area check. The controller is queried only when
	                // every check passes.
	                if (!TimeFormatter.isSdCardAvailable(context)) {
	                    ToastUtil.showToastOnCurrent(getString(R.string.sd_card_unavaliable));
	                    break;
	                }

	                if (adapter.getCount() == 0) {
	                    ToastUtil.showToastOnCurrent("没有节目数据");
	                    break;
	                }

	                if (adapter.isAllHidden()) {
	                    ToastUtil.showToastOnCurrent("没有开启的节目");
	                    break;
	                }

	                String errorName = DisplayManager.findIdleProgramName();
	                if (errorName != null) {
	                    ToastUtil.showToastOnCurrent("节目 " + errorName + " 没有要显示的区域");
	                    break;
	                }

	                if (!DisplayManager.checkAllPrograms(getActivity())) {
	                    ToastUtil.showToastOnCurrent("部分节目颜色不匹配");
	                    break;
	                }

	                // When this returns false, the click ends without a toast from this method.
	                if (DisplayManager.checkAllProgramAreas(getActivity())) {
	                    queryControllerConfig();
	                }

	                break;

	            default:
	                break;
	        }
	    }

	    @Override
	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	        DebugLog.logDebug("itemClick");

	        Intent intent = new Intent();
	        intent.setClass(getActivity(), ProgramDetailNewActivity.class);
	        // The cast to Serializable makes putExtra store the boxed Integer as a serializable
	        // extra rather than an int extra.
	        intent.putExtra("program_index", (Serializable) adapter.getProgramIds().get(position));
	        startActivity(intent);
	    }

	    @Override
	    public boolean onItemLongClick(AdapterView<?> parent, View view,
	                                   final int position, long id) {

	        // 首先获得被点击的节目
	        Iterator<ProgramModel> iterator = DisplayManager.getDisplayModel().getProgramModels().iterator();
	        ProgramModel program = null;
	        
	        while (iterator.hasNext()) {
	        	ProgramModel temp = iterator.next();
	        	// This scan has no break, unlike the adapter's getItem, so if two models shared an
	        	// index the last one would be used.
	        	if (temp.getIndex() == adapter.getProgramIds().get(position)) {
	        		program = temp;
	        	}

	        }

	        Bundle args = new Bundle();
	        args.putString("program_name", program.getName());
	        args.putInt("program_index", program.getIndex());
	        DebugLog.logDebug("send" + program.getIndex());
	        args.putInt("flag", 1);

	        ConfirmDeleteDialog.newInstance(args)
	                .show(getActivity().getFragmentManager(), "DELETE_PROGRAM");
	        // Returning true consumes the long press, so no item click follows it.
	        return true;
	    }

	    @Override
	    public void onDestroy() {
	    	super.onDestroy();
	        // Pairs with registerDeleteReceiver, which initData calls.
	        getActivity().unregisterReceiver(deleteReceiver);
	    }

	   
		
}

/*
 * Builds the network setup dialog with an IP field pre-filled from DisplayManager's net config,
 * and turns a controller config reply into screen settings. applyConfig copies size, OE, DA,
 * string type and string table from the reply, then picks the string module that matches.
 * ScanGatewayClickListener and its callbacks drive that step and finally dismiss the dialog.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.R;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.bean.command.ConfigQueryAckModel;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.bean.enums.StringModule;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.codec.DisplayManager;

import java.util.Arrays;

/**
 * Network setup dialog. The search button looks up the Wi-Fi gateway and queries the controller
 * there; the confirm button only calls dismiss().
 */
public class NetConfigFragment extends DialogFragment {

	public static NetConfigFragment newInstance() {
		NetConfigFragment fragment = new NetConfigFragment();
		return fragment;
	}

	/**
	 * 创建视图
	 */
	private View createView(Bundle arguments, LayoutInflater inflater,
			ViewGroup container) {
		View view = inflater.inflate(R.layout.netconfig_fragment_layout,
				container, false);
		EditText ipText = (EditText) view.findViewById(R.id.ip_address_text);
		Button confirmBtn = (Button) view.findViewById(R.id.netconfig_confirm_btn);
		Button searchBtn = (Button) view.findViewById(R.id.search_btn);
		
		// The field starts with the stored controller IP; a search replaces it with the Wi-Fi
		// gateway address.
		ipText.setText(DisplayManager.getNetConfig().getControllerIP());
		
		searchBtn.setOnClickListener(new ScanGatewayClickListener(this, ipText));
		
		confirmBtn.setOnClickListener(new NetConfigCloseListener(this));
		
		return view;
	}
	
	/**
	 * 加载显示屏配置
	 */
	void applyConfig(ScreenConfigBean screenConfigBean,
			ConfigQueryAckModel configQueryAckModel) {
		// Writes into the bean it is given; ConfigQueryCallback passes DisplayManager's shared
		// screen config, which is saved afterwards.
		screenConfigBean.setScreenWidth(configQueryAckModel.getScreenWidth());
		screenConfigBean.setScreenHeight(configQueryAckModel.getScreenHeight());
		screenConfigBean.setScreenOE(configQueryAckModel.getScreenOE());
		screenConfigBean.setScreenDA(configQueryAckModel.getScreenDA());
		screenConfigBean.setStringType(configQueryAckModel.getStringType());
		screenConfigBean.setStringTable(configQueryAckModel.getStringTable());
		
		// Builds a comma-joined dump for the debug log only, so bytes {1, 2} give "1,2,"; the bean
		// is not affected.
		String str = "";
		for (byte b: configQueryAckModel.getStringType()) {
			str += String.valueOf(b) + ",";
		}
		DebugLog.logDebug("configQueryAckModel.getStringType():\n" + str);

		str = "";
		for (byte b: configQueryAckModel.getStringTable()) {
			str += String.valueOf(b) + ",";
		}
		DebugLog.logDebug("configQueryAckModel.getStringTable():\n" + str);

		DebugLog.logDebug("configQueryAckModel.getScreenColorMode():\n" + configQueryAckModel.getScreenColorMode().toString());
		
		boolean flag = false;
		
		// The first match wins: a module matches when its string type bytes equal the reply's and
		// its color mode either equals the reply's or is CUSTOM, so the order of
		// StringModule.values() decides between candidates.
		for (StringModule module: StringModule.values()) {
			if (Arrays.equals(configQueryAckModel.getStringType(), module.getStringType()) &&
					(configQueryAckModel.getScreenColorMode() == module.getScreenColorMode() || 
							module.getScreenColorMode() == ScreenColorMode.CUSTOM)) {
				screenConfigBean.setStringModule(module);
				screenConfigBean.setScreenColorMode(configQueryAckModel.getScreenColorMode());
				flag = true;
				break;
			}
		}
		
		// With no match, the module becomes StringModule.CUSTOM and the bean's color mode is not
		// written, so it keeps its previous value.
		if (!flag) {
			screenConfigBean.setStringModule(StringModule.CUSTOM);
			
			ToastUtil.showToastOnCurrent(getString(R.string.string_module_not_support));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		return createView(getArguments(), inflater, container);
	}
}

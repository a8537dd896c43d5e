/*
 * Search button handler: after checking the IP field and the Wi-Fi state, it derives the DHCP
 * gateway address and writes it into the field. It then sends a config query to that address with
 * a loading dialog and hands the reply to ConfigQueryCallback.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.R;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;

import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.app.obvarix.tianwanframe.util.NetUtils;
import com.obvarix.app.lingxinled.bean.command.ConfigQueryReqModel;
import com.obvarix.app.lingxinled.net.NetworkManager;

class ScanGatewayClickListener implements View.OnClickListener {
	
	final NetConfigFragment fragment;
	
	final EditText ipText;

    ScanGatewayClickListener(NetConfigFragment fragment, EditText ipText) {
        this.fragment = fragment;
        this.ipText = ipText;
    }

    @Override
    public void onClick(View v) {
        // An invalid IP text or disabled Wi-Fi shows a toast and returns before any request is
        // made.
        if (!NetUtils.isValidIp(ipText.getText().toString())) {
        	ToastUtil.showToastOnCurrent("ip地址非法");
        	
        	return;
        }
        
        WifiManager wifiManager = (WifiManager) fragment.getActivity()
				.getSystemService(Context.WIFI_SERVICE);
		
        if (wifiManager == null || wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
			ToastUtil.showToastOnCurrent("wifi未连接");
			
			return;
        }
		
		// DhcpInfo.gateway packs the address with the first octet in the lowest byte, so it is
		// read low byte first: 0x0101A8C0 becomes 192.168.1.1.
		long gateway = wifiManager.getDhcpInfo().gateway;
		
		StringBuffer sb = new StringBuffer();
		sb.append(String.valueOf((int) (gateway & 0xFF)));
		sb.append('.');
		sb.append(String.valueOf((int) ((gateway >> 8) & 0xFF)));
		sb.append('.');
		sb.append(String.valueOf((int) ((gateway >> 16) & 0xFF)));
		sb.append('.');
		sb.append(String.valueOf((int) ((gateway >> 24) & 0xFF)));
		
		ipText.setText(sb.toString());
		
		// The manager targets the gateway address just written to the field; ConfigQueryCallback
		// later stores that same text as the controller IP.
		NetworkManager manager = NetworkManager.getInstance(10000, sb.toString(), 5000);
        
        MessageDialog dlg = MessageDialog.newInstance(MessageDialog.FLAG_LOADING, fragment.getString(R.string.brach_reading_screen_config));
        
		//查询显示屏状态
		ConfigQueryReqModel configQueryReqModel = new ConfigQueryReqModel();
		configQueryReqModel.isQueryEdition = true;
		configQueryReqModel.isQueryScreen = true;
		configQueryReqModel.isQueryOA = true;
		configQueryReqModel.isQueryString = true;
		manager.sendConfigQuery(
				configQueryReqModel,
				new ConfigQueryCallback(this, dlg));
    }

}

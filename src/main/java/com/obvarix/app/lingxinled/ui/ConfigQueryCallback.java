/*
 * Handles the reply to the controller config query started by ScanGatewayClickListener, showing a
 * loading dialog when the request starts and dismissing it on every outcome. An error code of 1
 * counts as success: the reply is copied into the shared screen config through
 * NetConfigFragment.applyConfig, the address from the IP field is stored with port 10000, and both
 * configs are saved. Each save has its own callback that holds this object to reach the fragment.
 * Any other code, or a request error, only shows an error dialog, and only while the fragment is
 * still attached.
 */
package com.obvarix.app.lingxinled.ui;

import com.obvarix.app.lingxinled.R;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.bean.command.ConfigQueryAckModel;
import com.obvarix.app.lingxinled.bean.sub.NetConfigBean;
import com.obvarix.app.lingxinled.codec.DialogUtils;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.net.RequestListener;
import com.obvarix.app.lingxinled.net.command.ConfigQueryAck;

class ConfigQueryCallback implements RequestListener<ConfigQueryAck> {
	final ScanGatewayClickListener listener;
	final MessageDialog dialog;
	
	ConfigQueryCallback(ScanGatewayClickListener listener, MessageDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onStart() {
		DebugLog.logDebug("onRequest");
		dialog.show(listener.fragment.getActivity().getFragmentManager(), null);
	}

	@Override
	public void onSuccess(ConfigQueryAck response) {
		dialog.dismiss();
		DebugLog.logDebug("onSuccess");
		ConfigQueryAckModel configQueryAckModel = new ConfigQueryAckModel();
		configQueryAckModel.setModelFromData(response);
		int errorCode = configQueryAckModel.getErrorCode();
		DebugLog.logDebug("errorCode = " + errorCode);
		// 判断错误码
		if (errorCode == 1) {
			// The result dialogs depend on listener.fragment.isAdded(); applying and saving the config
			// below do not.
			if (listener.fragment.isAdded()) {
				DialogUtils.showSuccess(
						listener.fragment.getActivity(),
						listener.fragment.getString(R.string.load_screen_config_success));
			}

			// applyConfig writes into the bean held by DisplayManager in place, so the
			// saveScreenConfig call below persists these values.
			listener.fragment.applyConfig(DisplayManager.getScreenModel()
					.getScreenConfigBean(), configQueryAckModel);
			
			NetConfigBean netConfig = DisplayManager.getNetConfig();
			// ipText was overwritten with the gateway address before the query was sent, so unless
			// it was edited meanwhile this stores the address that was queried.
			netConfig.setControllerIP(listener.ipText.getText().toString());
			netConfig.setControllerPort(10000);

			DisplayManager.saveNetConfig(listener.fragment.getActivity(), new NetConfigSaveCallback(this));
            DisplayManager.saveScreenConfig(listener.fragment.getActivity(), new ScreenConfigSaveCallback(this));
		} else {
			if (listener.fragment.isAdded()) {
				DialogUtils.showError(
						listener.fragment.getActivity(),
						listener.fragment.getString(R.string.error_load_failed));
			}
		}
	}

	@Override
	public void onError(String msg, int errorCode) {
		dialog.dismiss();
		DebugLog.logDebug("onError, " + msg);

		// 错误消息
		if (listener.fragment.isAdded()) {
			DialogUtils.showError(
					listener.fragment.getActivity(),
					listener.fragment.getString(R.string.error_request_failed));
		}
	}
	
}

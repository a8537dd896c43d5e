/*
 * Drives the screen settings page: taps on its rows open dialogs, launch an activity, export a
 * file or send commands to the LED controller. initView must fill the view fields before initData
 * binds listeners to them and registers two broadcast receivers on the host activity, which
 * onDestroy unregisters. Every controller command wraps a ScreenConfigBean for the current screen
 * index from DisplayManager in a ScreenConfigReqModel and sends it through NetworkManager to the
 * controller's port and IP. Each send hands its callback this fragment and a loading dialog. The
 * package-private methods let helper objects such as SyncClickListener reach back into the
 * fragment.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.app.obvarix.tianwanframe.ui.BaseFragment;
import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.app.obvarix.tianwanframe.util.DebugLog;
import com.app.obvarix.tianwanframe.util.StringUtil;
import com.app.obvarix.tianwanframe.util.TimeFormatter;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.command.ScreenConfigReqModel;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.net.NetworkManager;
import com.obvarix.app.lingxinled.widget.MyToggleButton;

import java.io.File;
import java.util.Date;

public class ScreenSettingFragment extends BaseFragment implements View.OnClickListener {


    private boolean listenersAttached;

    private RelativeLayout brightnessLayout;
    private RelativeLayout timingLayout;
    private RelativeLayout infoLayout;
    private RelativeLayout syncLayout;
    private RelativeLayout setTimeLayout;
    private Button saveButton;
    private MyToggleButton powerSwitch;

    /**
     * Kept as fields so onDestroy can unregister the exact instances registerReceivers created.
     */
    private TimeChangeReceiver timeReceiver;
    private FileLoadReceiver fileReceiver;
    
    /**
     * Its text becomes the config file name when the save button is tapped.
     */
    EditText fileNameInput;

    /**
     * Receivers are registered on the host activity, not the fragment. Each one is unregistered
     * again in onDestroy(), so the two lists must stay paired one-to-one.
     */
    private void registerReceivers() {
        timeReceiver = new TimeChangeReceiver(this);
        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction("com.obvarix.lingxin.common.settime");
        // registerReceiver ties the receiver to the activity, so it keeps receiving broadcasts
        // until unregisterReceiver is called on that same activity.
        getActivity().registerReceiver(timeReceiver, timeFilter);

        fileReceiver = new FileLoadReceiver(this);
        IntentFilter fileFilter = new IntentFilter("com.obvarix.lingxin.file");
        getActivity().registerReceiver(fileReceiver, fileFilter);
    }

    /**
     * Brightness, info, save, timing and set-time clicks all go through onClick's switch on view
     * id, so a new view wired here also needs a case there. Sync and power get their own listener
     * objects.
     */
    private void bindListeners() {
        brightnessLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        timingLayout.setOnClickListener(this);
        setTimeLayout.setOnClickListener(this);

        listenersAttached = true;
        syncLayout.setOnClickListener(new SyncClickListener(this));
        powerSwitch.setOnToggleButtonChangeListener(new ScreenToggleListener(this));
    }

    /**
     * Called from SyncClickListener and sends a time-adjust request for the current screen. When
     * TimeFormatter reports no network, it shows a toast and returns before any request is built.
     */
    final void syncTime() {
        if (!TimeFormatter.isNetworkConnected(getActivity())) {
            ToastUtil.showToastOnCurrent(getString(R.string.network_unavailable));
            return;
        }
        // The loading dialog is created here and passed to the callback together with this
        // fragment.
        MessageDialog waitDialog = MessageDialog.newInstance(MessageDialog.FLAG_LOADING,
                getString(R.string.sending_to_screen));

        ScreenConfigReqModel screenConfigReqModel = new ScreenConfigReqModel();
        screenConfigReqModel.setScreenConfigBean(ScreenConfigBean.getTimeAjusthReqBean(DisplayManager.getScreenModel().getIndex()));
        // getInstance takes the controller port, then the IP, then 5000; the address comes from
        // DisplayManager's current network config.
        NetworkManager.getInstance(DisplayManager.getNetConfig().getControllerPort(),
                DisplayManager.getNetConfig().getControllerIP(), 5000)
                .sendScreenConfig(screenConfigReqModel, new TimeAdjustCallback(this, waitDialog));
    }

    /**
     * Casts the host to MainActivity, so this fragment must be attached to MainActivity or a
     * ClassCastException is thrown.
     */
    final void refreshMainActivity() {
        ((MainActivity) getActivity()).refreshProgramList();
        ((MainActivity) getActivity()).refreshControllerIp();
    }

    /**
     * Sends the given date as the time for the current screen, on the same request path as
     * syncTime but with TimeConfigSendCallback.
     */
    void sendTimeConfig(Date date) {
        MessageDialog waitDialog = MessageDialog.newInstance(MessageDialog.FLAG_LOADING,
                getString(R.string.sending_to_screen));

        ScreenConfigReqModel screenConfigReqModel = new ScreenConfigReqModel();
        screenConfigReqModel.setScreenConfigBean(ScreenConfigBean.getTimeReqBean(date,
                DisplayManager.getScreenModel().getIndex()));
        NetworkManager.getInstance(DisplayManager.getNetConfig().getControllerPort(),
                DisplayManager.getNetConfig().getControllerIP(), 5000)
                .sendScreenConfig(screenConfigReqModel, new TimeConfigSendCallback(this, waitDialog));
    }

    /**
     * Exports the current configuration into the LingxinLED folder on external storage, named
     * configName plus ".cfg"; for example, input "demo" gives demo.cfg. The folder is created
     * first if absent.
     */
    private void saveConfigFile(String configName) {
        MessageDialog waitDialog = MessageDialog.newInstance(MessageDialog.FLAG_LOADING,
                context.getString(R.string.saving_config_file));

        File content = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "LingxinLED/");
        if (!content.exists()) {
            // A failed mkdirs is only logged; the export below still runs.
            boolean flag = content.mkdirs();
            DebugLog.logDebug("make dir " + content.getAbsolutePath() + ", " + (flag ? "success" : "unsuccess"));
        }

        String newFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "LingxinLED/" + File.separator + configName + ".cfg";
        // The export result goes to SaveProgramCallback, which receives this fragment, the dialog
        // and the full target path.
        DisplayManager.exportToFile(context, newFilePath, new SaveProgramCallback(this, waitDialog, newFilePath));
    }

    /**
     * Builds a power request for the current screen index and sends it to the controller;
     * ScreenConfigRequestCallback receives this fragment and the loading dialog.
     */
    void sendPowerConfig(boolean isPowerOn) {
        MessageDialog waitDialog = MessageDialog.newInstance(MessageDialog.FLAG_LOADING,
                getString(R.string.sending_to_screen));

        ScreenConfigReqModel screenConfigReqModel = new ScreenConfigReqModel();
        // 和当前使用的显示屏的开关机状态保持相反
        screenConfigReqModel.setScreenConfigBean(ScreenConfigBean.getPowerReqBean
                (!isPowerOn, DisplayManager.getScreenModel().getIndex()));
        // 此时获取的ip是控制器的ip 
        NetworkManager.getInstance(DisplayManager.getNetConfig().getControllerPort(),
                DisplayManager.getNetConfig().getControllerIP(), 5000)
                .sendScreenConfig(screenConfigReqModel, new ScreenConfigRequestCallback(this, waitDialog));
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.screen_setting_fragment;
    }

    @Override
    protected void initView() {
        // bindListeners dereferences these fields, so this lookup must run before initData.
        brightnessLayout = (RelativeLayout) rootView.findViewById(R.id.layout_light_btn_setting_screen);
        syncLayout = (RelativeLayout) rootView.findViewById(R.id.layout_sync_btn_setting_screen);
        setTimeLayout = (RelativeLayout) rootView.findViewById(R.id.layout_settime_btn_setting_screen);
        powerSwitch = (MyToggleButton) rootView.findViewById(R.id.toggle_power_setting_screen);
        infoLayout = (RelativeLayout) rootView.findViewById(R.id.layout_setting_local_info_setting_screen);
        fileNameInput = (EditText) rootView.findViewById(R.id.edittext_name_setting_screen);
        saveButton = (Button) rootView.findViewById(R.id.btn_save_setting_screen);

        timingLayout = (RelativeLayout) rootView.findViewById(R.id.layout_backup_time_btn_setting_screen);
    }

    @Override
    protected void initData() {
        // 开始侦听控件
        bindListeners();
        // Registered after the listeners; each receiver registered here is released in onDestroy.
        registerReceivers();
    }


    @Override
    public void onClick(View v) {
        // Only the five views bound to this in bindListeners reach here; sync and power use their
        // own listeners, and an id without a case does nothing.
        switch (v.getId()) {
            case R.id.layout_light_btn_setting_screen:
                new BrightnessDialogFragment().show(getActivity().getFragmentManager(), null);
                break;
            case R.id.layout_setting_local_info_setting_screen:
                MessageDialog.newFileListInstance()
                        .show(getActivity().getFragmentManager(), null);
                break;
            case R.id.layout_backup_time_btn_setting_screen:
                Intent intent = new Intent(getActivity(), ScreenTimingOnActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.layout_settime_btn_setting_screen:
                DateTimeDialogFragment.newInstance(-1).show(getActivity().getFragmentManager(), null);
                break;
            case R.id.btn_save_setting_screen:
                // An empty name shows a toast and returns before anything is created on storage.
                if (StringUtil.isEmpty(fileNameInput.getText())) {
                    ToastUtil.showToastOnCurrent("请输入要保存的文件名");
                    return;
                }
                saveConfigFile(fileNameInput.getText().toString());
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without these calls, the receivers would stay registered on the activity after this
        // fragment is gone.
        getActivity().unregisterReceiver(timeReceiver);
        getActivity().unregisterReceiver(fileReceiver);
    }
}

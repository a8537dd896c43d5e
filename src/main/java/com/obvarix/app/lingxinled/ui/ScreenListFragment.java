/*
 * Lists the configured screens and lets the user add, open, delete and send them. The screens come
 * from DisplayManager's screen model, and the adapter reads that same list; refreshList, onResume
 * and ScreenUpdateReceiver point it at the model's current list again. Tapping a row stores its
 * index in DisplayManager.selectedIndex and shows the password dialog that leads to configuration.
 * A long press asks to delete the screen unless it is the last one. Sending first saves the list,
 * then posts the selected screen's configuration to the controller and reports the result through
 * ScreenConfigSendCallback.
 */
package com.obvarix.app.lingxinled.ui;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.app.obvarix.tianwanframe.ui.BaseFragment;
import com.app.obvarix.tianwanframe.ui.ToastUtil;
import com.app.obvarix.tianwanframe.util.DebugLog;
import com.app.obvarix.tianwanframe.util.TimeFormatter;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.command.ScreenConfigReqModel;
import com.obvarix.app.lingxinled.bean.enums.StringModule;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.codec.DialogUtils;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.net.NetworkManager;

public class ScreenListFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private Button refreshButton;
    private Button sendButton;
    private ListView screenListView;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private ScreenUpdateReceiver updateReceiver;
    /**
     * Package-visible because the item check listener and the update receiver redraw the list
     * through it.
     */
    ScreenListAdapter adapter;

    public static boolean isEditing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_screen_list;
    }

    @Override
    protected void initView() {

        refreshButton = (Button) rootView.findViewById(R.id.refresh_screen_list);
        sendButton = (Button) rootView.findViewById(R.id.send_screen_list);
        screenListView = (ListView) rootView.findViewById(R.id.screen_list_view);

        refreshButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        adapter = new ScreenListAdapter(this);
        // The adapter holds the model's own list, so changes made in the model show up after
        // notifyDataSetChanged.
        adapter.setScreens(DisplayManager.getScreenModel().getScreenConfigBeans());
        screenListView.setAdapter(adapter);

        registerUpdateReceiver();
        screenListView.setOnItemClickListener(this);
        screenListView.setOnItemLongClickListener(this);

    }

    private void registerUpdateReceiver() {
        updateReceiver = new ScreenUpdateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // Both actions end in a redraw; the delete action also removes the screen in
        // DisplayManager first.
        intentFilter.addAction("com.obvarix.led.deleteScreen");
        intentFilter.addAction("com.obvarix.led.updateScreen");

        getActivity().registerReceiver(updateReceiver, intentFilter);
    }


    /**
     * Writes the adapter's list back into the model and asks DisplayManager to persist it;
     * ScreenSaveCallback only logs the outcome.
     */
    private void saveScreens() {
        DisplayManager.getScreenModel().setScreenConfigBeans(adapter.getScreens());

        DisplayManager.saveScreenConfig(getActivity(), new ScreenSaveCallback(this));

    }

    private void sendScreenConfig() {
        // Without a connection a toast is shown and nothing is sent.
        if (!TimeFormatter.isConnected(context)) {
            ToastUtil.showToastOnCurrent(getString(R.string.screen_ws_fractal));
            return;
        }
        ScreenConfigReqModel screenConfigReqModel = new ScreenConfigReqModel();
        // Only the model's selected screen config is sent, converted to its request form.
        screenConfigReqModel.setScreenConfigBean(DisplayManager.getScreenModel().getScreenConfigBean().getScreenConfigReqBean());

        NetworkManager networkManager = NetworkManager.getInstance(DisplayManager.getNetConfig().getControllerPort(),
                DisplayManager.getNetConfig().getControllerIP(), 5000);
        // The loading dialog is created here but first shown by the callback's onStart.
        MessageDialog messageDialog = MessageDialog.newInstance(MessageDialog.FLAG_LOADING, context.getString(R.string.screen_send_ing));
        networkManager.sendScreenConfig(screenConfigReqModel, new ScreenConfigSendCallback(this, messageDialog));

    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving on every stop keeps the stored screens in step with edits made while this list
        // was visible.
        saveScreens();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_screen_list:
                // A null result is reported as the screen-count limit; otherwise the new screen is
                // already in the model, so a redraw is enough.
                ScreenConfigBean newScreen = DisplayManager.createScreenConfig(getActivity());
                if (newScreen != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    DialogUtils.showError(getActivity(), context.getString(R.string.screen_refresh_limit));
                }
                break;
            case R.id.send_screen_list:
                // The list is saved before the module check, so the check and the send both see
                // the latest list.
                saveScreens();
                ScreenConfigBean screenConfigBean = DisplayManager.getScreenModel().getScreenConfigBean();
                // A screen whose module is CUSTOM is not sent; a toast explains why.
                if (screenConfigBean.getStringModule() == StringModule.CUSTOM) {
                    ToastUtil.showToastOnCurrent(getString(R.string.screen_send_method_error));
                } else {
                    sendScreenConfig();
                }
                break;
        }

    }

    /**
     * 更新列表
     */
    public void refreshList() {
        // adapter is null until initData runs, so a call before then does nothing.
        if (adapter != null) {
            adapter.setScreens(DisplayManager.getScreenModel().getScreenConfigBeans());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DebugLog.logInfo("jump--" + "onclick222");
        PasswordDialogFragment dialogFragment = PasswordDialogFragment.newInstance();
        // Stores the bean's own index rather than the row position; PasswordConfirmListener passes
        // it on to the configuration screen.
        DisplayManager.selectedIndex = adapter.getScreens().get(position).getIndex();
        dialogFragment.show(getActivity().getSupportFragmentManager(), "123");
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ScreenConfigBean screenConfigBean = adapter.getScreens().get(position);
        // A long press on the only remaining screen does nothing but still consumes the event.
        if (DisplayManager.getScreenModel().getScreenConfigBeans().size() != 1) {

            Bundle bundle = new Bundle();

            bundle.putString("program_name", screenConfigBean.getName());
            // Here the row position is passed as "program_index"; ScreenUpdateReceiver later hands
            // that value to deleteScreenItem.
            bundle.putInt("program_index", position);
            bundle.putInt("flag", 3);

            ConfirmDeleteDialog dialog = ConfirmDeleteDialog.newInstance(bundle);
            dialog.show(getActivity().getFragmentManager(), "DELETE_PROGRAM");
        }

        // Returning true keeps the long press from also firing onItemClick.
        return true;
    }

    @Override
    public void onResume() {
        // Rebinding on resume picks up screens changed by other activities while this one was
        // hidden.
        refreshList();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        getActivity().unregisterReceiver(updateReceiver);
    }
}

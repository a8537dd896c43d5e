/*
 * Follows one screen-config send. onStart shows the loading dialog; onSuccess turns the reply into
 * a ScreenConfigAckModel and shows a success or error message; onError shows a generic error.
 * Results are shown only while the fragment is still added, because showing them needs its
 * activity and context.
 */
package com.obvarix.app.lingxinled.ui;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.bean.command.ScreenConfigAckModel;
import com.obvarix.app.lingxinled.codec.DialogUtils;
import com.obvarix.app.lingxinled.net.RequestListener;
import com.obvarix.app.lingxinled.net.command.ScreenConfigAck;

class ScreenConfigSendCallback implements RequestListener<ScreenConfigAck> {
    final ScreenListFragment fragment;
    final MessageDialog dialog;

    ScreenConfigSendCallback(ScreenListFragment fragment, MessageDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        // The loading dialog goes through the activity's platform FragmentManager, not the support
        // one.
        dialog.showWithRestore(fragment.getActivity().getFragmentManager(), null, false);
        DebugLog.logDebug("onRequest");
    }

    @Override
    public void onSuccess(ScreenConfigAck object) {
        DebugLog.logDebug("onSuccess");
        ScreenConfigAckModel screenConfigAckModel = new ScreenConfigAckModel();
        screenConfigAckModel.setModelFromData(object);

        // An error code of 1 is treated as success; every other value leads to an error dialog.
        int errorCode = screenConfigAckModel.getErrorCode();
        DebugLog.logDebug("errorCode = " + errorCode);
        // If the fragment is no longer added, getActivity may be null, so the dialog is neither
        // dismissed nor replaced by a result here.
        if (fragment.isAdded()) {
            dialog.dismiss();
            if (errorCode == 1) {
                DialogUtils.showSuccess(fragment.getActivity(), fragment.context.getString(R.string.screen_send_ok));
            } else {
                // Each listed code maps to its own message string; any other code, such as 2,
                // falls back to the unknown-error string.
                int stringId = -1;
                switch (errorCode) {
                    case 49585:
                        stringId = R.string.screen_error_c1b1;
                        break;
                    case 49593:
                        stringId = R.string.screen_error_c1b9;
                        break;
                    case 49594:
                        stringId = R.string.screen_error_c1ba;
                        break;
                    case 49597:
                        stringId = R.string.screen_error_c1bd;
                        break;
                    case 49599:
                        stringId = R.string.screen_error_c1bf;
                        break;
                    case 49605:
                        stringId = R.string.screen_error_c1c5;
                        break;
                    default:
                        stringId = R.string.error_unknown;
                        break;
                }
                DialogUtils.showError(fragment.getActivity(), fragment.context.getString(stringId));
            }
        }
    }

    @Override
    public void onError(String error, int code) {
        // The code argument is not used: the user sees the unknown-error string and only the error
        // text is logged.
        if (fragment.isAdded()) {
            dialog.dismiss();
            DialogUtils.showError(fragment.getActivity(), fragment.context.getString(R.string.error_unknown));
        }
        DebugLog.logDebug("onError, " + error);
    }
}

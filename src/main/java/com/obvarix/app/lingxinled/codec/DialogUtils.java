package com.obvarix.app.lingxinled.codec;

import android.app.Activity;

import com.obvarix.app.lingxinled.ui.MessageDialog;

/**
 * The two helpers differ only in the dialog type (FLAG_SUCCESS or FLAG_WARNING) and the fragment tag.
 */
public class DialogUtils {
    public static void showSuccess(Activity activity,String msg){
        MessageDialog dialog =MessageDialog.newInstance(MessageDialog.FLAG_SUCCESS, msg);
        dialog.showWithRestore(activity.getFragmentManager(), "success", false);
        // Posted after showWithRestore, to the handler of this same dialog instance.
        dialog.getHandler().sendEmptyMessage(101);
    }
    
    public static void showError(Activity activity,String msg){
        MessageDialog dialog =MessageDialog.newInstance(MessageDialog.FLAG_WARNING, msg);
        dialog.showWithRestore(activity.getFragmentManager(), "error", false);
        dialog.getHandler().sendEmptyMessage(101);
    }
}

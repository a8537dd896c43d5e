package com.obvarix.app.lingxinled.codec;

import android.app.Activity;

import com.obvarix.app.lingxinled.ui.MessageDialog;

/**
 * The two helpers differ only in the dialog type code (3 or 2) and the fragment tag.
 */
public class DialogUtils {
    public static void showSuccess(Activity activity,String msg){
        MessageDialog dialog =MessageDialog.newInstance(3, msg);
        dialog.showWithRestore(activity.getFragmentManager(), "success", false);
        // Posted after showWithRestore, to the handler of this same dialog instance.
        dialog.getHandler().sendEmptyMessage(101);
    }
    
    public static void showError(Activity activity,String msg){
        MessageDialog dialog =MessageDialog.newInstance(2, msg);
        dialog.showWithRestore(activity.getFragmentManager(), "error", false);
        dialog.getHandler().sendEmptyMessage(101);
    }
}

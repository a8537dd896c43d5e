/*
 * Tracks open pages through a single shared instance, in a static stack whose top is the current
 * activity. Pages are added with pushActivity and removed with popActivity, and exitApp finishes
 * every tracked page before ending the process. Each stack entry is cast to Activity, so pushed
 * pages must be activities.
 */
package com.app.obvarix.tianwanframe.ui;

import android.app.Activity;
import android.app.Dialog;

import java.util.Map;
import java.util.Stack;

/**
 * activity 组件管理类
 */
public final class AppManager {
    private static Stack<PageInitializer> activityStack;
    private static final AppManager instance = new AppManager();
    private static Map<Activity, Dialog> dialogMap;

    private AppManager() {

    }

    /**
     * 单一实例
     */
    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Does nothing while no dialog map exists, or when the activity has no dialog in it.
     */
    public void dismissDialog(Activity activity) {
        if (dialogMap != null) {
            Dialog dialog = dialogMap.get(activity);
            if (dialog != null)
                dialog.dismiss();
        }
    }

    /**
     * 添加Activity到堆栈
     */
    public void pushActivity(PageInitializer activity) {
        if (activityStack == null) {
            activityStack = new Stack<PageInitializer>();
        }
        activityStack.add(activity);
    }

    /**
     * @return 当前 Activity
     */
    public Activity currentActivity() {
        // Throws if no page has ever been pushed, but returns null once every page has been
        // popped.
        if (activityStack == null)
            throw new NullPointerException("Activity stack is Null,your Activity must extend I_TWActivity");
        if (activityStack.isEmpty()) {
            return null;
        }
        return (Activity) activityStack.lastElement();
    }

    /**
     * 从堆栈移除指定的Activity
     */
    public void popActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 结束所有activity
     */
    public void finishAllActivities() {
        int len = activityStack.size();
        for (int i = 0; i < len; i++) {
            if (activityStack.get(i) != null) {
                ((Activity) activityStack.get(i)).finish();
            }
        }
        // Cleared after finishing, so currentActivity afterwards returns null rather than a
        // finished page.
        activityStack.clear();
    }

    /**
     * 退出app
     */
    public void exitApp() {
        try {
            finishAllActivities();
            Runtime.getRuntime().exit(0);
        } catch (Exception e) {
            // The exit status becomes -1 only when finishing the pages throws.
            Runtime.getRuntime().exit(-1);
        }
    }

}

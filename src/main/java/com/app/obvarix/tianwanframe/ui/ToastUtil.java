/*
 * Shows short toasts, dropping a repeat of the last message within two seconds.
 */
package com.app.obvarix.tianwanframe.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.util.Date;

/**
 * toast工具类
 */
public class ToastUtil {
    private static String lastMessage;
    private static long lastShowTime;

    /**
     * 显示toast，2秒内相同的消息不重复显示
     *
     * @param msg
     */
    public static void showToast(Context activity, String msg) {
        long now = new Date().getTime();
        /**
         * 2秒中内防止收到相同msg
         */
        if (now - lastShowTime >= 2000 || !msg.equals(lastMessage)) {
            lastShowTime = now;
            lastMessage = msg;
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 当前页面显示toast
     *
     * @param msg
     */
    public static void showToastOnCurrent(String msg) {
        // Any exception is dropped without a toast, including the one currentActivity throws when
        // no page was ever pushed.
        try {
            Activity activity = AppManager.getInstance().currentActivity();
            showToast(activity, msg);
        } catch (Exception e) {
        }
    }

}

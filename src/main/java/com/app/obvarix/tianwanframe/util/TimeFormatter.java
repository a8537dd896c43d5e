/*
 * Formats the current time and answers questions about storage and connectivity. Each network
 * check gets the ConnectivityManager from the given Context and treats a null NetworkInfo as
 * false.
 */
package com.app.obvarix.tianwanframe.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当前时间格式化, 以及发送前对SD卡和网络状态的检查
 */
public class TimeFormatter {

    /**
     * 按pattern格式化当前时间
     */
    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * 外部存储是否已挂载
     */
    public static boolean isSdCardAvailable(Context context) {
        // The context argument is not used; only the external storage state string is compared.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 是否已连接wifi
     */
    public static boolean isWifiConnected(Context context) {
        // Asks about the Wi-Fi network itself, whether or not it is the active network.
        NetworkInfo info = getConnectivityManager(context).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    /**
     * 当前网络是否已连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Connected means a link is established. isAvailable below only reports that connectivity
        // is possible, so it can be true while this is false.
        NetworkInfo info = getConnectivityManager(context).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 当前网络是否可用
     */
    public static boolean isAvailable(Context context) {
        NetworkInfo info = getConnectivityManager(context).getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * 与isNetworkConnected相同
     */
    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}

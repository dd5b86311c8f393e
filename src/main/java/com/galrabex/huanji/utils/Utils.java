/*
 * Static helpers for activity setup, the app version, network state, the Wi-Fi address and
 * duration text. The network checks go through ConnectivityManager and return false when the
 * service is missing, and the Wi-Fi helpers share getWifiInfo and return null when no Wi-Fi info
 * exists.
 */
package com.galrabex.huanji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class Utils {
    private Utils() {
    }

    /**
     * Called before super.onCreate: the screens are portrait only.
     */
    public static void prepareActivity(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Called after onCreate of the scanner: a dark status bar over the camera preview.
     */
    public static void applyWindowStyle(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.BLACK);
    }

    /**
     * Returns 0 when the package manager does not know the app's own package.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True only when the active network is connected and is Wi-Fi; a connected mobile network
     * gives false.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static WifiInfo getWifiInfo(Context context) {
        // The application context is used for the Wi-Fi service, so the manager is not tied to the
        // calling activity.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }

    /**
     * The Wi-Fi IPv4 address as dotted text, or null when there is none.
     */
    public static String getIpAddress(Context context) {
        WifiInfo info = getWifiInfo(context);
        // An address of 0 means none is assigned and is treated like missing info.
        if (info == null || info.getIpAddress() == 0) {
            return null;
        }
        int ip = info.getIpAddress();
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    public static String getWifiBssid(Context context) {
        WifiInfo info = getWifiInfo(context);
        return info == null ? null : info.getBSSID();
    }

    /**
     * A duration in milliseconds as short text: "5秒", "1分30秒", "1小时2分3秒".
     */
    public static String formatTime(long ms) {
        // Whole seconds only: 999 ms gives "0秒".
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        // Minutes are printed whenever hours are, even as zero: 3600000 ms gives "1小时0分0秒".
        if (hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        sb.append(secs).append("秒");
        return sb.toString();
    }
}

/*
 * Device queries through AppInfoUtils' application context: whether a network is active and
 * connected, and the ANDROID_ID secure setting.
 */
package com.fenvabex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class DeviceUtils {
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppInfoUtils.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static String getDeviceIdV2() {
        return Settings.Secure.getString(AppInfoUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

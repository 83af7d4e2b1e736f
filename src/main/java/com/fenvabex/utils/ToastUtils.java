/*
 * Shows a short toast using the application context from AppInfoUtils.
 */
package com.fenvabex.utils;

import android.widget.Toast;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(AppInfoUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

// Stand-in for the VIVO union SDK (not the real SDK): init and exit dialog.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

/** Entry point of the union SDK. */
public final class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static String appId;

    private VivoUnionSDK() {
    }

    /** Stores the app id. */
    public static void initSdk(Context context, String id, boolean debug, VivoConfigInfo info) {
        appId = id;
        Log.i(TAG, "initSdk " + id);
    }

    /** Asks the player whether to quit the game. */
    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}

// Stand-in for the VIVO ad SDK (not the real SDK): init and what requests answer.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Shared state of the ad stand-ins. */
public class VivoAdManager {
    private static final String TAG = "VivoAdManager";
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private static String appId;
    private static int nativeType = 2;
    private static boolean icon = true;
    private static boolean image = false;

    private VivoAdManager() {
    }

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /** Stores the app id; a null id leaves the SDK uninitialised. */
    public void init(Context context, String id) {
        appId = id;
        Log.i(TAG, "init " + id);
    }

    /**
     * For tests: sets what requests answer. nativeType 0 means no fill for
     * every ad; otherwise all requests fill and native ads have that type,
     * with an icon url only if icon and an image url only if image.
     */
    public static void setFill(int type, boolean hasIcon, boolean hasImage) {
        nativeType = type;
        icon = hasIcon;
        image = hasImage;
    }

    /** The reason the next request fails, or null when it fills. */
    public static String error() {
        if (appId == null) {
            return "ad sdk not initialised";
        }
        if (nativeType == 0) {
            return "no fill";
        }
        return null;
    }

    public static int nativeType() {
        return nativeType;
    }

    public static boolean hasIcon() {
        return icon;
    }

    public static boolean hasImage() {
        return image;
    }

    /** Runs r later on the main looper, where answers come. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

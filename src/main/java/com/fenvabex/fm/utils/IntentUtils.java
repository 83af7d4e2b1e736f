package com.fenvabex.fm.utils;

import android.app.Activity;
import android.content.Intent;

import com.fenvabex.utils.AppInfoUtils;

public class IntentUtils {
    private static final IntentUtils sInstance = new IntentUtils();

    public static IntentUtils getsInstance() {
        return sInstance;
    }

    /**
     * Goes on from the splash to the activity the SPLASH_NEXT_ACTIVITY meta-data names.
     */
    public void jumpSplashNextAct(Activity splash) {
        splash.startActivity(new Intent().setClassName(splash, AppInfoUtils.getMetaDataString("SPLASH_NEXT_ACTIVITY")));
        splash.finish();
    }
}

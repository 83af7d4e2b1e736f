package com.fenvabex.fm.ads;

import android.app.Activity;
import android.os.Bundle;

import com.fenvabex.fm.ads.mg.AdManager;
import com.fenvabex.fm.ads.mg.AdParamInfo;
import com.fenvabex.fm.utils.IntentUtils;

/**
 * The launcher: shows a splash ad, then goes on to the game activity once.
 */
public abstract class BaseSplashAdActivity extends Activity {
    protected AdManager adManager;
    private boolean mNext;

    protected abstract AdParamInfo buildDefaultParam();

    protected abstract void configScreenOrientation();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configScreenOrientation();
        onCreate();
    }

    /**
     * Where the splash starts; the settings are ready here.
     */
    protected void onCreate() {
        adManager = new AdManager(buildDefaultParam());
    }

    protected void next() {
        if (!mNext) {
            mNext = true;
            IntentUtils.getsInstance().jumpSplashNextAct(this);
        }
    }
}

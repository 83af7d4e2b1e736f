/*
 * Runs once at process start, before any activity: sets up AppInfoUtils, then ModuleManager's
 * initIap and initAd, in that order.
 */
package com.fenvabex;

import android.app.Application;

import com.fenvabex.libconfig.ModuleManager;
import com.fenvabex.utils.AppInfoUtils;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppInfoUtils.init(this);
        ModuleManager.getInstance().initIap(this);
        ModuleManager.getInstance().initAd(this);
    }
}

/*
 * Gives one shared access point to the ad executor and the in-app-purchase wrapper. At class load
 * it looks up the VIVOExecutor class by name and records whether it exists, and callers check
 * isSupportAd before any ad call. Each of the two implementations is created lazily on first
 * request and reused for the life of the singleton.
 */
package com.fenvabex.libconfig;

import android.app.Activity;
import android.content.Context;

import com.fenvabex.ads.vivo.VIVOExecutor;
import com.fenvabex.fm.ads.common.IExecutor;
import com.fenvabex.libiap.VivoIAPImplement;

public class ModuleManager {
    private VivoIAPImplement iapImp;
    private IExecutor adsImp;
    /**
     * Stays false unless the Class.forName lookup in the static block succeeds; a missing class is
     * only logged.
     */
    private static boolean sIsSupportAd = false;
    static {
        try {
            Class.forName("com.fenvabex.ads.vivo.VIVOExecutor");
            sIsSupportAd = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * The static block above runs before this initializer, because static initializers run in
     * textual order, so the flag is already set when the singleton exists.
     */
    private static ModuleManager sInstance = new ModuleManager();

    public void initAd(Context context) {
        if (sIsSupportAd) {
            VIVOExecutor.init(context);
        }
    }

    public void initIap(Context context) {
        getIapImp().init(context);
    }


    public static boolean isSupportAd() {
        return sIsSupportAd;
    }

    public static ModuleManager getInstance() {
        return sInstance;
    }

    /**
     * Only the first call's activity is used to build the executor; later calls ignore
     * hostActivity and return the cached instance.
     */
    public VIVOExecutor getAdImp(Activity hostActivity) {
        if (adsImp == null) {
            adsImp = new VIVOExecutor(hostActivity);
        }
        return (VIVOExecutor) adsImp;
    }

    public VivoIAPImplement getIapImp() {
        if (iapImp == null) {
            iapImp = new VivoIAPImplement();
        }
        return iapImp;
    }

}

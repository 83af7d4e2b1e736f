/*
 * Wraps the vivo SDK splash ad, which shows itself rather than through show. onCreate either
 * builds the request or, with no usable id, reports LOAD_FAILED at once. load configures a fixed
 * fetch timeout, fixed title and description, and an orientation taken from the host activity,
 * then constructs the VivoSplashAd with this object as listener. The SDK callbacks are mapped to
 * CLOSE, LOAD_FAILED, LOAD_SUCCESS with EXPOSURE, and CLICK events.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.text.TextUtils;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.ScreenUtils;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class VIVOGenSplashAd extends BaseAdsImp implements SplashAdListener {

    private VivoSplashAd vivoSplashAd;

    VIVOGenSplashAd(Activity mHostActivity) {
        super(mHostActivity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The check on "****" matches the other vivo ad classes, but here a failed check is
        // reported as LOAD_FAILED instead of being silently skipped.
        if (getPosId() != null && !TextUtils.equals("****", getPosId())) {
            load();
        } else {
            event(EventEnum.LOAD_FAILED);
            LogUtils.D("sdk Splash id is empty");
        }

    }

    @Override
    public void load() {
        SplashAdParams.Builder adBuilder = new SplashAdParams.Builder(getPosId());
        // The timeout, title and description are fixed here and are not taken from configuration.
        adBuilder.setFetchTimeout(3000)
                .setAppTitle("示例工作室")
                .setAppDesc("带你畅游童话世界");

        int orientation = ScreenUtils.getActivityScreenOrientation(getHostActivity());
        // Any non-zero value from ScreenUtils selects splash orientation 1; only 0 selects 2.
        if (orientation != 0) {
            adBuilder.setSplashOrientation(1);
        } else {
            adBuilder.setSplashOrientation(2);
        }

        vivoSplashAd = new VivoSplashAd(getHostActivity(), this, adBuilder.build());

        // LOAD is reported after the SDK object has been constructed with its params and listener.
        event(EventEnum.LOAD);
    }

    @Override
    public boolean show() {
        // Always false, because display is left to the SDK and reported through onADPresent.
        return false;
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.SPLASH;
    }

    @Override
    public PlatformEnum platform() {
        return PlatformEnum.VIVO;
    }
    @Override
    public ImplementWayEnum origin() {
        return ImplementWayEnum.SDK;
    }

    @Override
    public void onADDismissed() {
        event(EventEnum.CLOSE);
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.E("ad failed. " + adError);
        event(EventEnum.LOAD_FAILED);
    }

    @Override
    public void onADPresent() {
        // Success and exposure are reported together, since the splash is on screen as soon as it
        // has been presented.
        event(EventEnum.LOAD_SUCCESS);
        event(EventEnum.EXPOSURE);
    }

    @Override
    public void onADClicked() {
        event(EventEnum.CLICK);
    }
}

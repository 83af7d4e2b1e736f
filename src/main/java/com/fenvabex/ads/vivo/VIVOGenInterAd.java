/*
 * Wraps the vivo SDK interstitial so the shared ad framework can drive it. onCreate builds a
 * VivoInterstitialAd from the position id, registers this object as its listener and requests the
 * first ad. show displays the ad only when the base class reports it loaded, and otherwise starts
 * another request. The SDK's IAdListener callbacks are turned into EventEnum events, and a close
 * immediately requests the next ad so a later show has one ready.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.text.TextUtils;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.IInterstitial;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.utils.LogUtils;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VIVOGenInterAd extends BaseAdsImp implements IInterstitial, IAdListener {
    private VivoInterstitialAd mInter;

    VIVOGenInterAd(Activity mHostActivity) {
        super(mHostActivity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A null id or the literal "****" skips creation and leaves mInter null, so load and
        // onDestroy then do nothing and show returns false.
        if (getPosId() != null && !TextUtils.equals("****", getPosId())) {
            InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(getPosId());
            mInter = new VivoInterstitialAd(getHostActivity(), builder.build(), this);
            load();
        }
    }

    @Override
    public void load() {
        if (mInter != null) {
            event(EventEnum.LOAD);
            mInter.load();
        }
    }

    @Override
    public boolean show() {
        // When nothing is loaded, a request is started and false is returned so the caller can try
        // again later; the display call and the START event happen only on the loaded path.
        if (isAdLoaded()) {
            if (mInter != null) {
                mInter.showAd();
                event(EventEnum.START);
                return true;
            }
        } else {
            load();
        }
        return false;
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.INTERSTITIAL;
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
    public void onAdShow() {
        LogUtils.D("on ad show.");
        event(EventEnum.EXPOSURE);
        // Each SDK display is reported as both an exposure and a reward.
        event(EventEnum.REWARDED);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        LogUtils.E("load failed: code = " + vivoAdError.getErrorCode() + "  errmsg = " + vivoAdError.getErrorMsg());
        event(EventEnum.LOAD_FAILED);
    }

    @Override
    public void onAdReady() {
        event(EventEnum.LOAD_SUCCESS);
    }

    @Override
    public void onAdClick() {
        event(EventEnum.CLICK);
    }

    @Override
    public void onAdClosed() {
        event(EventEnum.CLOSE);
        // Requesting again right after the close keeps an ad ready for the next show call.
        load();
    }

    /**
     * The countdown, exposure-delay, cooldown and promo-time settings are accepted but have no
     * effect on this SDK-rendered interstitial.
     */
    @Override
    public void btCountdown(int i) {
    }

    @Override
    public void btExposureDelay(int i) {
    }

    @Override
    public void exposureCD(int i) {
    }

    @Override
    public void promoExposureTime(int i) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInter != null) {
            event(EventEnum.DESTROY);
        }
    }
}

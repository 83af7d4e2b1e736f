/*
 * Splash activity that picks the kind of VIVO splash from the channel settings and moves on to the
 * next screen once it ends. buildDefaultParam supplies fallback settings, and onCreate switches on
 * the splash-origin priority. SDK and NATIVE create an ad whose listener calls next() on CLOSE,
 * LOAD_FAILED or EXPOSURE_ERROR, while API and any unknown value jump straight ahead.
 */
package com.fenvabex.ads.vivo;

import android.os.Handler;

import com.fenvabex.fm.ads.BaseSplashAdActivity;
import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.IBehavior;
import com.fenvabex.fm.ads.common.IEventListener;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.mg.AdParamInfo;
import com.fenvabex.fm.utils.IntentUtils;
import com.fenvabex.utils.BuildConfigUtils;

/**
 * Describe : 广告显示的启动页面
 */
public class VIVOSplashActivity extends BaseSplashAdActivity {

    @Override
    protected AdParamInfo buildDefaultParam() {
        // Defaults are a 5-second close countdown, the SDK origin and ads switched on.
        AdParamInfo adParams = new AdParamInfo();
        AdParamInfo.ChannelManageInfo channelManageInfo = new AdParamInfo.ChannelManageInfo();
        channelManageInfo.setSplashCloseCountdown(5);
        channelManageInfo.setSplashOriginPriority("SDK");

        AdParamInfo.SDKManageInfo sdkManageInfo = new AdParamInfo.SDKManageInfo();
        sdkManageInfo.setIfAdOpen(true);

        adParams.setSdkManageInfo(sdkManageInfo);
        adParams.setChannelManageInfo(channelManageInfo);

        return adParams;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        switch (adManager.getChannelManageInfo().getSplashOriginPriority()) {
            case "SDK":
                // The SDK splash is created 100 ms later instead of inside onCreate itself.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        createAndShowSdkSplash();
                    }
                }, 100);
                break;

            case "API":
                IntentUtils.getsInstance().jumpSplashNextAct(this);
                break;

            case "NATIVE":
                // The orientation is set before the native splash view is built.
                setRequestedOrientation(BuildConfigUtils.getScreenOrientation());
                createAndShowNativeSplash();
                break;

            default:
                IntentUtils.getsInstance().jumpSplashNextAct(this);
                break;
        }
    }

    private void createAndShowSdkSplash() {
        BaseAdsImp sdkSplash = new VIVOGenSplashAd(this);
        // Id and listener are set before onCreate, since onCreate starts loading at once and its
        // failure events need a listener.
        sdkSplash.setPosId(VIVOIds.GEN_SPLASH);
        sdkSplash.addAdEventListener(new IEventListener() {
            @Override
            public void onEvent(IBehavior ad, EventEnum event) {
                if (event == EventEnum.CLOSE
                        || event == EventEnum.LOAD_FAILED
                        || event == EventEnum.EXPOSURE_ERROR
                ) {
                    next();
                }
            }
        });
        sdkSplash.onCreate();
    }

    private void createAndShowNativeSplash() {
        VIVONativeSplashAd nativeSplash = new VIVONativeSplashAd(this);
        nativeSplash.setPosId(VIVOIds.NAT_SPLASH);
        nativeSplash.addAdEventListener(new IEventListener() {
            @Override
            public void onEvent(IBehavior ad, EventEnum event) {
                if (event == EventEnum.EXPOSURE_ERROR
                        || event == EventEnum.LOAD_FAILED
                        || event == EventEnum.CLOSE
                ) {
                    next();
                }
            }
        });

        // Must come before onCreate, which reads the countdown when it sets up the layout; values
        // of 1 or less leave the 5-second default.
        nativeSplash.countdown(adManager.getChannelManageInfo().getSplashCloseCountdown());

        nativeSplash.onCreate();
    }

    @Override
    protected void configScreenOrientation() {
        setRequestedOrientation(BuildConfigUtils.getScreenOrientation());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

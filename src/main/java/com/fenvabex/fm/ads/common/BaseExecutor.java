/*
 * onCreate() builds the AdManager from the subclass's default settings and splits the
 * interstitial, banner and rewarded priority strings. It then has the subclass add its rewarded,
 * then interstitial, then banner ads to one shared list before calling onCreate() on each. From
 * then on param, onPause, onResume and onDestroy go to every ad in that list, in creation order;
 * onStart and onStop do nothing. isDisabled() reads adManager, so it needs onCreate() to have run.
 */
package com.fenvabex.fm.ads.common;

import android.app.Activity;

import com.fenvabex.fm.ads.mg.AdManager;
import com.fenvabex.fm.ads.mg.AdParamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a channel's ads on onCreate and hands them the activity's lifecycle and the game's param.
 */
public abstract class BaseExecutor implements IExecutor {
    protected Activity mHostActivity;
    protected AdManager adManager;
    /**
     * The "|"-separated priority settings, split; null when unset.
     */
    protected String[] interPriority, bannerPriority, rewardPriority;
    private final List<BaseAdsImp> mAds = new ArrayList<>();

    public BaseExecutor(Activity hostActivity) {
        mHostActivity = hostActivity;
    }

    protected abstract AdParamInfo buildDefaultParam();

    protected abstract void createRewarded(List<BaseAdsImp> behaviors);

    protected abstract void createInter(List<BaseAdsImp> behaviors);

    protected abstract void createBanner(List<BaseAdsImp> behaviors);

    @Override
    public void onCreate() {
        adManager = new AdManager(buildDefaultParam());
        AdParamInfo.ChannelManageInfo info = adManager.getChannelManageInfo();
        // Split before the create calls so the subclass can read these arrays while it builds its
        // ads.
        interPriority = split(info.getInterOriginPriority());
        bannerPriority = split(info.getBanOriginPriority());
        rewardPriority = split(info.getGetFreeOriginPriority());
        createRewarded(mAds);
        createInter(mAds);
        createBanner(mAds);
        for (BaseAdsImp ad : mAds) {
            ad.onCreate();
        }
    }

    /**
     * A null setting stays null; "a|b" gives ["a", "b"], and an empty string gives an array
     * holding one empty string.
     */
    private static String[] split(String priority) {
        return priority == null ? null : priority.split("\\|");
    }

    /**
     * Ads are off when the SDK setting ifAdOpen is false.
     */
    protected boolean isDisabled() {
        return !adManager.getSdkManageInfo().isIfAdOpen();
    }

    @Override
    public void showNewRewarded(int adType) {
        // adType is not used; every call goes to showRewarded().
        showRewarded();
    }

    @Override
    public void param(String param) {
        for (BaseAdsImp ad : mAds) {
            ad.param(param);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
        for (BaseAdsImp ad : mAds) {
            ad.onPause();
        }
    }

    @Override
    public void onResume() {
        for (BaseAdsImp ad : mAds) {
            ad.onResume();
        }
    }

    @Override
    public void onDestroy() {
        for (BaseAdsImp ad : mAds) {
            ad.onDestroy();
        }
    }
}

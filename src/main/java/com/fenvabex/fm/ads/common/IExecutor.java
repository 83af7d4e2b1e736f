package com.fenvabex.fm.ads.common;

/**
 * Shows the game's ads by the channel's settings.
 */
public interface IExecutor {
    void onCreate();

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onDestroy();

    /**
     * The game's parameter for the next show, e.g. the banner's place.
     */
    void param(String param);

    void showBanner();

    void hideBanner();

    void showInter();

    void showRewarded();

    void showNewRewarded(int adType);

    void removeAllAd();

    /**
     * "Y" or "N".
     */
    String bannerIsShown();

    String getBannerWH();

    /**
     * "1" or "0".
     */
    String rewardedIsLoaded();
}

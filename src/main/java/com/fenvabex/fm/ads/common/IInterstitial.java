package com.fenvabex.fm.ads.common;

public interface IInterstitial {
    /**
     * Seconds the close button stays locked.
     */
    void btCountdown(int seconds);

    /**
     * Seconds before that countdown starts.
     */
    void btExposureDelay(int seconds);

    void exposureCD(int seconds);

    void promoExposureTime(int times);
}

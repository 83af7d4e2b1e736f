package com.fenvabex.fm.ads.common;

public interface IBanner {
    void close();

    boolean isAdShown();

    /**
     * Whether the banner has a close button.
     */
    void btVisible(boolean visible);

    /**
     * Whether a click refreshes the banner.
     */
    void funRefreshAvailable(boolean refresh);

    void dataRefreshInterval(int seconds);

    /**
     * "{width,height}" in px.
     */
    String getAdWH();
}

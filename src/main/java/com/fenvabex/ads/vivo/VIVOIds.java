/*
 * Holds the vivo app id and every ad position id, each read from app metadata through
 * AppInfoUtils. The fields are static final, so each value is read once when the class is first
 * initialised and stays fixed for the life of the process. The ids are grouped as SDK-rendered,
 * self-rendered, rewarded video and supplementary positions.
 */
package com.fenvabex.ads.vivo;

import com.fenvabex.utils.AppInfoUtils;

/**
 * Only static fields; no instance is ever needed.
 */
public class VIVOIds {

    /**
     * APPID is public. The position ids below are package-private, so only com.fenvabex.ads.vivo can
     * use them.
     */
    public final static String APPID = AppInfoUtils.getMetaDataString("VIVO_AD_APP_ID");

    /**********************使用SDK的广告位****************************/
    final static String GEN_SPLASH = AppInfoUtils.getMetaDataString("VIVO_SDK_SPLASH_ID");
    /**
     * Each string argument is the metadata key, so renaming a key here also means renaming the
     * matching entry in the app's metadata.
     */
    final static String GEN_BANNER = AppInfoUtils.getMetaDataString("VIVO_SDK_BANNER_ID");
    final static String GEN_INTER = AppInfoUtils.getMetaDataString("VIVO_SDK_INTERSTITIAL_ID");

    /**********************自渲染开屏、横幅、插屏****************************/
    final static String NAT_SPLASH = AppInfoUtils.getMetaDataString("VIVO_NATIVE_SPLASH_ID");
    final static String NAT_BANNER = AppInfoUtils.getMetaDataString("VIVO_NATIVE_BANNER_ID");
    final static String NAT_INTER = AppInfoUtils.getMetaDataString("VIVO_NATIVE_INTERSTITIAL_ID");


    /**********************视频（激励）广告位****************************/
    final static String VIDEO_GEN_INTER = AppInfoUtils.getMetaDataString("VIVO_REWARDED_SDK_INTERSTITIAL_ID");
    /**
     * The rewarded group has both SDK-rendered and self-rendered interstitial keys, plus one for a
     * plain video position.
     */
    final static String VIDEO_NAT_INTER = AppInfoUtils.getMetaDataString("VIVO_REWARDED_NATIVE_INTERSTITIAL_ID");
    final static String VIDEO = AppInfoUtils.getMetaDataString("VIVO_REWARDED_SDK_VIDEO_ID");

    /*****************************其它*****************************/
    final static String SUPPLEMENT_PROMO_INTER = AppInfoUtils.getMetaDataString("VIVO_SUPPLEMENT_PROMO_INTER_ID");
    /**
     * Supplementary promo and video interstitial positions, read in the same way as the ids above.
     */
    final static String SUPPLEMENT_VIDEO_INTER = AppInfoUtils.getMetaDataString("VIVO_SUPPLEMENT_VIDEO_INTER_ID");
}

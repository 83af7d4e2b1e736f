package com.fenvabex.fm.ads.mg;

/**
 * The ad settings of an executor or a splash: those its buildDefaultParam() gives.
 */
public class AdManager {
    private final AdParamInfo mParamInfo;

    public AdManager(AdParamInfo paramInfo) {
        mParamInfo = paramInfo;
    }

    /**
     * Called once at app start; this build has no online settings to fetch, only each
     * buildDefaultParam().
     */
    public static void init() {
    }

    public AdParamInfo.ChannelManageInfo getChannelManageInfo() {
        return mParamInfo.getChannelManageInfo();
    }

    public AdParamInfo.SDKManageInfo getSdkManageInfo() {
        return mParamInfo.getSdkManageInfo();
    }
}

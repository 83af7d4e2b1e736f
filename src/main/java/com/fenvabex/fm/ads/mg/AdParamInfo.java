/*
 * Keeps a ChannelManageInfo and an SDKManageInfo, set and read through plain accessors with no
 * checks, no defaults and no copying. Whoever builds the settings fills each nested object through
 * its setters and hands both to the outer object; readers then go through the two getters. Because
 * only references are stored, changing a nested object after it was set changes what every later
 * reader sees. Booleans start false and strings start null.
 */
package com.fenvabex.fm.ads.mg;

/**
 * Ad settings: the channel's (which ads, in which order, how often) and the SDK's (ads on or off).
 * A number not set is 0.
 */
public class AdParamInfo {
    /**
     * Null until its setter runs; the same holds for sdkManageInfo.
     */
    private ChannelManageInfo channelManageInfo;
    private SDKManageInfo sdkManageInfo;

    public ChannelManageInfo getChannelManageInfo() {
        return channelManageInfo;
    }

    /**
     * Stores the object itself, not a copy; passing null clears it.
     */
    public void setChannelManageInfo(ChannelManageInfo channelManageInfo) {
        this.channelManageInfo = channelManageInfo;
    }

    public SDKManageInfo getSdkManageInfo() {
        return sdkManageInfo;
    }

    public void setSdkManageInfo(SDKManageInfo sdkManageInfo) {
        this.sdkManageInfo = sdkManageInfo;
    }

    /**
     * Priorities are "|"-separated names; times are in seconds, but GetFreeEffectCountdown, in
     * hours since the build.
     */
    public static class ChannelManageInfo {
        /**
         * Like every int field here it takes any value, negative included, since the setters check
         * nothing.
         */
        private int splashCloseCountdown;
        /**
         * Null until set, like banOriginPriority, interOriginPriority and getFreeOriginPriority,
         * so a reader has to allow for null.
         */
        private String splashOriginPriority;
        /**
         * Both banner flags start false.
         */
        private boolean banIfClickRefresh;
        private boolean banIfDisCloseButt;
        private String banOriginPriority;
        private int banRefreshInterval;
        private int interNatiInterval;
        private int interCloseCountdown;
        private int interDelayCloseCountdown;
        private int interInterDisInterval;
        private String interOriginPriority;
        private int getFreeInterCloseCountdown;
        private int getFreeDelayCloseCountdown;
        private int getFreeEffectCountdown;
        private String getFreeOriginPriority;

        public int getSplashCloseCountdown() {
            return splashCloseCountdown;
        }

        public void setSplashCloseCountdown(int splashCloseCountdown) {
            this.splashCloseCountdown = splashCloseCountdown;
        }

        public String getSplashOriginPriority() {
            return splashOriginPriority;
        }

        public void setSplashOriginPriority(String splashOriginPriority) {
            this.splashOriginPriority = splashOriginPriority;
        }

        public boolean isBanIfClickRefresh() {
            return banIfClickRefresh;
        }

        public void setBanIfClickRefresh(boolean banIfClickRefresh) {
            this.banIfClickRefresh = banIfClickRefresh;
        }

        public boolean isBanIfDisCloseButt() {
            return banIfDisCloseButt;
        }

        public void setBanIfDisCloseButt(boolean banIfDisCloseButt) {
            this.banIfDisCloseButt = banIfDisCloseButt;
        }

        public String getBanOriginPriority() {
            return banOriginPriority;
        }

        public void setBanOriginPriority(String banOriginPriority) {
            this.banOriginPriority = banOriginPriority;
        }

        public int getBanRefreshInterval() {
            return banRefreshInterval;
        }

        public void setBanRefreshInterval(int banRefreshInterval) {
            this.banRefreshInterval = banRefreshInterval;
        }

        public int getInterNatiInterval() {
            return interNatiInterval;
        }

        public void setInterNatiInterval(int interNatiInterval) {
            this.interNatiInterval = interNatiInterval;
        }

        public int getInterCloseCountdown() {
            return interCloseCountdown;
        }

        public void setInterCloseCountdown(int interCloseCountdown) {
            this.interCloseCountdown = interCloseCountdown;
        }

        public int getInterDelayCloseCountdown() {
            return interDelayCloseCountdown;
        }

        public int getInterInterDisInterval() {
            return interInterDisInterval;
        }

        public void setInterInterDisInterval(int interInterDisInterval) {
            this.interInterDisInterval = interInterDisInterval;
        }

        public String getInterOriginPriority() {
            return interOriginPriority;
        }

        public void setInterOriginPriority(String interOriginPriority) {
            this.interOriginPriority = interOriginPriority;
        }

        public int getGetFreeInterCloseCountdown() {
            return getFreeInterCloseCountdown;
        }

        public void setGetFreeInterCloseCountdown(int getFreeInterCloseCountdown) {
            this.getFreeInterCloseCountdown = getFreeInterCloseCountdown;
        }

        public int getGetFreeDelayCloseCountdown() {
            return getFreeDelayCloseCountdown;
        }

        public int getGetFreeEffectCountdown() {
            return getFreeEffectCountdown;
        }

        public void setGetFreeEffectCountdown(int getFreeEffectCountdown) {
            this.getFreeEffectCountdown = getFreeEffectCountdown;
        }

        public String getGetFreeOriginPriority() {
            return getFreeOriginPriority;
        }

        public void setGetFreeOriginPriority(String getFreeOriginPriority) {
            this.getFreeOriginPriority = getFreeOriginPriority;
        }
    }

    /**
     * Holds one flag; isIfAdOpen() returns false unless setIfAdOpen(true) was called.
     */
    public static class SDKManageInfo {
        private boolean ifAdOpen;

        public boolean isIfAdOpen() {
            return ifAdOpen;
        }

        public void setIfAdOpen(boolean ifAdOpen) {
            this.ifAdOpen = ifAdOpen;
        }
    }
}

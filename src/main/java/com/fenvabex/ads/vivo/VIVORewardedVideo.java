/*
 * Wraps a VIVO rewarded video ad: onCreate builds the request parameters and loads at once, and
 * show() plays a loaded response or otherwise starts a new load. SDK callbacks update two flags
 * and emit events. isPlaying tracks whether playback has started since the last load, and
 * showVideoInter is set on completion and cleared on close. After either close callback the ad
 * reloads so the next show() has one ready, and an optional close listener is notified; host pause
 * and resume are forwarded to the SDK's activity bridge.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.utils.LogUtils;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class VIVORewardedVideo extends BaseAdsImp implements
        VideoAdListener {

    private VideoAdParams.Builder builder;

    public VIVORewardedVideo(Activity mHostActivity) {
        super(mHostActivity);
        // Hardware acceleration is switched on for the whole host window as soon as this object is
        // constructed.
        mHostActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * True from onVideoCompletion until the next close callback, so callers can tell whether
     * playback reached the end.
     */
    private boolean showVideoInter = false;
    private VideoAdResponse mVideoADResponse;
    private boolean isPlaying = false;

    public boolean isShowVideoInter() {
        return showVideoInter;
    }

    public void setShowVideoInter(boolean showVideoInter) {
        this.showVideoInter = showVideoInter;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    private VivoVideoAd videoAD;

    public VivoVideoAd getVideoAD() {
        return videoAD;
    }

    /**
     * Optional callback run from both close callbacks; while it is null, closes notify no one.
     */
    private OnVideoCloseLisenter lisenter;

    public static interface OnVideoCloseLisenter {
        public void onClose();
    }

    public void setOnVideoCloseLisenter(OnVideoCloseLisenter lisenter) {
        this.lisenter = lisenter;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Without a usable id builder stays null, and load() then does nothing.
        if (getPosId() == null || TextUtils.equals("****", getPosId())) {
            return;
        }
        builder = new VideoAdParams.Builder(getPosId());
        load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoAD != null) {
            event(EventEnum.DESTROY);
            videoAD = null;
        }
    }

    @Override
    public void load() {
        if (builder == null) return;
        LogUtils.D("video loading...");
        // Each load creates a fresh VivoVideoAd and resets isPlaying; the previous response stays
        // in mVideoADResponse until onAdLoad replaces it.
        videoAD = new VivoVideoAd(getHostActivity(), builder.build(), this);
        isPlaying = false;
        event(EventEnum.LOAD);
        videoAD.loadAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoAD != null && videoAD.getActivityBridge() != null) {
            videoAD.getActivityBridge().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is forwarded only after playback has started, while pause is forwarded whenever a
        // bridge exists.
        if (videoAD != null && isPlaying && videoAD.getActivityBridge() != null) {
            videoAD.getActivityBridge().onResume();
        }
    }

    @Override
    public boolean show() {
        // Returns true only when playback was requested; otherwise it triggers a load and returns
        // false, so the caller has to try again later.
        boolean isShowVideoAD = false;
        if (isAdLoaded() && mVideoADResponse != null) {
            isShowVideoAD = true;
            LogUtils.D("video is playing");
            mVideoADResponse.playVideoAD(getHostActivity());
        } else {
            load();
        }
        return isShowVideoAD;
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.VIDEO;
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
    public void onAdLoad(VideoAdResponse videoADResponse) {
        // Keeping the response lets a later show() play it.
        mVideoADResponse = videoADResponse;
        LogUtils.D("video load success");
        event(EventEnum.LOAD_SUCCESS);
    }

    @Override
    public void onAdFailed(String s) {
        LogUtils.E("video load failed" + s);
        event(EventEnum.LOAD_FAILED);
    }

    @Override
    public void onVideoStart() {
        LogUtils.D("onVideoStart");
        isPlaying = true;
        event(EventEnum.START);
    }

    @Override
    public void onVideoCompletion() {
        LogUtils.D("onVideoCompletion");
        showVideoInter = true;
        event(EventEnum.REWARDED);
    }

    @Override
    public void onVideoClose(int i) {
        // A close callback clears the completion flag, reloads, and only then reports CLOSE and
        // notifies the listener.
        showVideoInter = false;
        load();
        event(EventEnum.CLOSE);
        if (lisenter != null) {
            lisenter.onClose();
            LogUtils.D("onVideoClose");
        }
    }

    @Override
    public void onVideoCloseAfterComplete() {
        // After a completed playback the listener is notified before CLOSE is reported and the
        // reload starts.
        showVideoInter = false;
        if (lisenter != null) {
            lisenter.onClose();
            LogUtils.D("onVideoCloseAfterComplete");
        }
        event(EventEnum.CLOSE);
        load();
    }

    @Override
    public void onVideoError(String s) {
        LogUtils.E("onVideoError : " + s);
        // A playback error reports EXPOSURE_ERROR followed by CLOSE, but starts no reload and does
        // not notify the close listener.
        event(EventEnum.EXPOSURE_ERROR);
        event(EventEnum.CLOSE);
    }

    /**
     * Frequency and request-limit callbacks only log or do nothing, so they emit no event.
     */
    @Override
    public void onFrequency() {
        LogUtils.E("onFrequency ");
    }

    @Override
    public void onNetError(String s) {
        LogUtils.E("onNetError : " + s);
        event(EventEnum.LOAD_FAILED);
    }

    @Override
    public void onRequestLimit() {
    }

}

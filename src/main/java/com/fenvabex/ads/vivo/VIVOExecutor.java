/*
 * Drives vivo ads for the host activity. It builds the rewarded, interstitial and banner
 * behaviors, adds them to the lists the base executor passes in, and picks one to show by walking
 * the priority tokens. Interstitial requests are counted so that every Nth request tries the
 * cross-promotion popup first, and a time cooldown gates the rest. Closing either banner starts a
 * 30 second timer that blocks showBanner, and showInter lifts that block. Lifecycle calls go on to
 * the promo popup, and onResume shows follow-up native interstitials after a promo click or a
 * finished rewarded video.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import com.fenvabex.componentpromointer.imp.PromoInter;
import com.fenvabex.fm.ads.common.BaseExecutor;
import com.fenvabex.fm.ads.common.IBehavior;
import com.fenvabex.fm.ads.common.IEventListener;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.mg.AdManager;
import com.fenvabex.fm.ads.mg.AdParamInfo;
import com.fenvabex.utils.BuildConfigUtils;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.DeviceUtils;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.ToastUtils;
import com.vivo.mobilead.manager.VivoAdManager;

import java.util.List;

import wj.utils.ExposureCounter;
import wj.utils.WJUtils;

public class VIVOExecutor extends BaseExecutor {
	private VIVONatInterAd mNativeInter;
	private VIVONatInterAd mPromoNativeInter;
	private VIVONatBnAd mNativeBanner;

	private VIVORewardedVideo mRewardedVideo;

	/**
	 * Native and SDK interstitials that showRewarded can use in place of the video; both are
	 * flagged as reward ads in createRewarded.
	 */
	private VIVONatInterAd mRewardedNativeInter;
	private VIVOGenInterAd mRewardedSDKInter;

	private VIVOGenInterAd mSDKInter;
	private VIVOGenBnAd mSDKBanner;

	/**
	 * Full-page native interstitial shown after a rewarded video closes, with no close countdown
	 * and no exposure delay.
	 */
	private VIVONatInterAd mVideoNativeInter;

	private static final long SHOW_BANNER_INTERVAL = 30 * 1000;// 显示banner 隐藏后30s才能显示
	/**
	 * False while the post-close banner cooldown runs; showBanner returns early until the timer's
	 * onFinish sets it back to true.
	 */
	private boolean canShowBanner = true;
	private CountDownTimer bannerTimer = null;
	/**
	 * Set when the promo popup is clicked, so that the next onResume shows mPromoNativeInter once
	 * and then clears the flag.
	 */
	private boolean isClickPromo = false;

	public boolean isRewardedStart(){
		return isRewardedStart;
	}
	private boolean isRewardedStart; // 激励广告是否已开始播放
	/**
	 * Every promoShowTime-th showInter call tries the promo popup first; a value of zero or less
	 * turns this off.
	 */
	private int promoShowTime;
	/**
	 * Minimum milliseconds between interstitial shows, compared with ExposureCounter's last show
	 * time.
	 */
	private int exposureInterval;

	public VIVOExecutor(Activity hostActivity) {
		super(hostActivity);
	}

	/**
	 * Initializes AdManager first, and then the vivo SDK with VIVOIds.APPID.
	 */
	public static void init(Context context) {
		AdManager.init();

		VivoAdManager.getInstance().init(context, VIVOIds.APPID);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		createPromo();
	}


	private PromoInter promoInter;
	private void createPromo() {
		// Config seconds become milliseconds here; the default of 0 leaves no cooldown between
		// interstitials.
		exposureInterval = adManager.getChannelManageInfo().getInterNatiInterval() * 1000;
		// With the default of 6, the popup is tried on the 6th, 12th and 18th interstitial
		// request, and so on.
		promoShowTime = adManager.getChannelManageInfo().getInterInterDisInterval();

		promoInter = new PromoInter(mHostActivity);
		promoInter.load();
		// Callbacks reach native code only when the host is Unity. A click also dismisses the
		// popup and arms isClickPromo for onResume.
		promoInter.setPromoInterListener(new PromoInter.IPromoInterListener.DefaultImp() {

			@Override
			public void onClick() {
				promoInter.dismiss();
				isClickPromo = true;

				if (WJUtils.getInstance().getInterface().isUnity()) {
					WJUtils.call_cpp_back(0, "2", 122);
				}
			}

			@Override
			public void onShow() {
				super.onShow();
				if (WJUtils.getInstance().getInterface().isUnity()) {
					WJUtils.call_cpp_back(0, "2", 119);
				}
			}

			@Override
			public void onDismiss() {
				super.onDismiss();
				if (WJUtils.getInstance().getInterface().isUnity()) {
					WJUtils.call_cpp_back(0, "2", 120);
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// promoInter is null if onCreate never ran. The banner timer is cancelled so it cannot
		// flip canShowBanner after teardown.
		if(promoInter != null){
			promoInter.destory();
		}

		if (bannerTimer != null) {
			bannerTimer.cancel();
			bannerTimer = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		if(promoInter != null){
			promoInter.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if(promoInter != null){
			promoInter.onResume();
		}

		// Coming back after a promo click shows the promo native interstitial once.
		if (isClickPromo && mPromoNativeInter != null) {
			mPromoNativeInter.show();
			isClickPromo = false;
		}

		// If the rewarded video still has its completion-page flag set, the page is shown now;
		// showVideoCompleteInter clears the flag.
		if (mRewardedVideo != null && mRewardedVideo.isShowVideoInter()) {
			showVideoCompleteInter();
		}
	}

	private static final String SDK_VIDEO = "SDK_VIDEO";
	private static final long ONE_HOUR = 60 * 60 * 1000;
	/**
	 * Compares the milliseconds since BuildConfigUtils.getBuildTime() with the configured hours
	 * times 3,600,000. With a setting of 2, a build from 90 minutes ago gives 5,400,000 <
	 * 7,200,000, so the result is false. With the default 0, the result is true once the clock is
	 * past the build time.
	 */
	public boolean isRewardedAdsAvailable() {
		return System.currentTimeMillis() - BuildConfigUtils.getBuildTime() >= adManager.getChannelManageInfo().getGetFreeEffectCountdown() * ONE_HOUR;
	}


	@Override
	protected AdParamInfo buildDefaultParam() {
		// Defaults for the channel. Priority strings are |-separated tokens that match the case
		// labels in showInter, showBanner and showRewarded. interNatiInterval is in seconds and
		// getFreeEffectCountdown is in hours, as the code above uses them.
		AdParamInfo adParams = new AdParamInfo();

		AdParamInfo.ChannelManageInfo channelManageInfo = new AdParamInfo.ChannelManageInfo();
		channelManageInfo.setSplashCloseCountdown(5);
		channelManageInfo.setSplashOriginPriority("NATIVE");
		channelManageInfo.setBanIfClickRefresh(true);
		channelManageInfo.setBanIfDisCloseButt(true);
		channelManageInfo.setBanOriginPriority("NATIVE|SDK");
		channelManageInfo.setBanRefreshInterval(45);

		channelManageInfo.setInterNatiInterval(0);
		channelManageInfo.setInterCloseCountdown(3);
		channelManageInfo.setInterInterDisInterval(6);
		channelManageInfo.setInterOriginPriority("NATIVE|SDK");

		channelManageInfo.setGetFreeInterCloseCountdown(5);
		channelManageInfo.setGetFreeEffectCountdown(0);
		channelManageInfo.setGetFreeOriginPriority(SDK_VIDEO + "|NATIVE|SDK");

		AdParamInfo.SDKManageInfo sdkManageInfo = new AdParamInfo.SDKManageInfo();
		sdkManageInfo.setIfAdOpen(true);

		adParams.setSdkManageInfo(sdkManageInfo);
		adParams.setChannelManageInfo(channelManageInfo);
		return adParams;
	}

	@Override
	protected void createRewarded(List behaviors) {
		// One listener serves all three reward behaviors. It forwards start, close, reward and
		// click to native code with no isUnity check, and holds isRewardedStart true from START
		// until CLOSE.
		IEventListener listener = new IEventListener() {
			@Override
			public void onEvent(IBehavior iBehavior, EventEnum eventEnum) {
				if (eventEnum == EventEnum.START) {
					// 效果数据开始播放前
					WJUtils.call_cpp_back(0, "3", 54);
                    isRewardedStart = true;
				} else if (eventEnum == EventEnum.CLOSE) {
					// 效果数据关闭后
                    WJUtils.call_cpp_back(0, "3", 55);
                    isRewardedStart = false;
				} else if (eventEnum == EventEnum.REWARDED) {
					// 奖励成功发放
                    WJUtils.call_cpp_back(0, "3", 53);
				}

				if (eventEnum == EventEnum.CLICK) {
					// 点击数据上报
					WJUtils.call_cpp_back(0, "3", 122);
				}
			}
		};

		// When the video closes, the completion-page interstitial is shown at once.
		VIVORewardedVideo.OnVideoCloseLisenter closeLisenter = new VIVORewardedVideo.OnVideoCloseLisenter() {

			@Override
			public void onClose() {
				showVideoCompleteInter();
			}
		};

		// 视频
		mRewardedVideo = new VIVORewardedVideo(mHostActivity);
		mRewardedVideo.setPosId(VIVOIds.VIDEO);
		mRewardedVideo.addAdEventListener(listener);
		mRewardedVideo.setOnVideoCloseLisenter(closeLisenter);
		behaviors.add(mRewardedVideo);


		// 模拟激励视频的原生插屏
		mRewardedNativeInter = new VIVONatInterAd(mHostActivity);
		mRewardedNativeInter.setPosId(VIVOIds.VIDEO_NAT_INTER);
		mRewardedNativeInter.setRewardAd(true);
		// The close countdown and exposure delay come from the get-free settings, kept apart from
		// the plain interstitial settings.
		mRewardedNativeInter.btCountdown(adManager.getChannelManageInfo().getGetFreeInterCloseCountdown());
		mRewardedNativeInter.btExposureDelay(adManager.getChannelManageInfo().getGetFreeDelayCloseCountdown());
		mRewardedNativeInter.addAdEventListener(listener);
		behaviors.add(mRewardedNativeInter);


		// 模拟激励视频的SDK插屏
		mRewardedSDKInter = new VIVOGenInterAd(mHostActivity);
		mRewardedSDKInter.setPosId(VIVOIds.VIDEO_GEN_INTER);
		mRewardedSDKInter.setRewardAd(true);
		mRewardedSDKInter.addAdEventListener(listener);
		behaviors.add(mRewardedSDKInter);
	}

	/**
	 * The flag is cleared only when createInter has built the page. If the page is missing, the
	 * flag stays set for the next onResume. mRewardedVideo must already exist.
	 */
	private void showVideoCompleteInter() {
		if (mVideoNativeInter != null) {
			mVideoNativeInter.show();
			mRewardedVideo.setShowVideoInter(false);
		}
	}

	@Override
	protected void createInter(List behaviors) {
		// Shared by all four interstitials; nothing is sent unless the host is Unity.
		IEventListener interListener = new IEventListener() {
			@Override
			public void onEvent(IBehavior iBehavior, EventEnum eventEnum) {
				if (WJUtils.getInstance().getInterface().isUnity()) {
					if (eventEnum == EventEnum.START) {
						WJUtils.call_cpp_back(0, "2", 119);
					} else if (eventEnum == EventEnum.CLOSE) {
						WJUtils.call_cpp_back(0, "2", 120);
					} else if (eventEnum == EventEnum.CLICK) {
						// 点击数据上报
                        WJUtils.call_cpp_back(0, "2", 122);
					}
				}
			}
		};
		mNativeInter = new VIVONatInterAd(mHostActivity);
		mNativeInter.setPosId(VIVOIds.NAT_INTER);
		mNativeInter.btCountdown(adManager.getChannelManageInfo().getInterCloseCountdown());
		mNativeInter.btExposureDelay(adManager.getChannelManageInfo().getInterDelayCloseCountdown());
		mNativeInter.addAdEventListener(interListener);
		behaviors.add(mNativeInter);

		// 视频后完整页
		mVideoNativeInter = new VIVONatInterAd(mHostActivity);
		mVideoNativeInter.setPosId(VIVOIds.SUPPLEMENT_VIDEO_INTER);
		// Zero countdown and zero delay, unlike mNativeInter, which takes both from the channel
		// config.
		mVideoNativeInter.btCountdown(0);
		mVideoNativeInter.btExposureDelay(0);
		mVideoNativeInter.addAdEventListener(interListener);
		behaviors.add(mVideoNativeInter);


		// 推荐
		mPromoNativeInter = new VIVONatInterAd(mHostActivity);
		mPromoNativeInter.setPosId(VIVOIds.SUPPLEMENT_PROMO_INTER);
		mPromoNativeInter.btCountdown(0);
		mPromoNativeInter.btExposureDelay(0);
		mPromoNativeInter.addAdEventListener(interListener);
		behaviors.add(mPromoNativeInter);

		// showInter picks only mNativeInter and mSDKInter by priority. The video and promo pages
		// are shown from the close listener and onResume.
		mSDKInter = new VIVOGenInterAd(mHostActivity);
		mSDKInter.setPosId(VIVOIds.GEN_INTER);
		mSDKInter.addAdEventListener(interListener);
		behaviors.add(mSDKInter);

	}

	@Override
	protected void createBanner(List behaviors) {
		IEventListener bannerListener = new IEventListener() {
			@Override
			public void onEvent(IBehavior iBehavior, EventEnum eventEnum) {
			}
		};

		// Shared by both banners, so closing either one starts a single cooldown. Any running
		// timer is finished and cancelled first; then canShowBanner goes false for
		// SHOW_BANNER_INTERVAL.
		OnBannerCloseLisenter lisenter = new OnBannerCloseLisenter() {

			@Override
			public void onClose() {
				if (bannerTimer != null) {
					bannerTimer.onFinish();
					bannerTimer.cancel();
					bannerTimer = null;//不要忘记重置计时器为null
				}

				canShowBanner = false;
				bannerTimer = new CountDownTimer(SHOW_BANNER_INTERVAL, 1000) {
					public void onTick(long millisUntilFinished) {
					}

					public void onFinish() {
						canShowBanner = true;
					}
				};
				bannerTimer.start();
			}
		};

		mNativeBanner = new VIVONatBnAd(mHostActivity);
		mNativeBanner.setPosId(VIVOIds.NAT_BANNER);
		// Close-button, refresh and click-refresh settings go to the native banner; the SDK banner
		// gets only the refresh interval.
		mNativeBanner.btVisible(adManager.getChannelManageInfo().isBanIfDisCloseButt());
		mNativeBanner.dataRefreshInterval(adManager.getChannelManageInfo().getBanRefreshInterval());
		mNativeBanner.funRefreshAvailable(adManager.getChannelManageInfo().isBanIfClickRefresh());
		mNativeBanner.setOnBannerCloseLisenter(lisenter);
		behaviors.add(mNativeBanner);

		mSDKBanner = new VIVOGenBnAd(mHostActivity);
		mSDKBanner.setPosId(VIVOIds.GEN_BANNER);
		mSDKBanner.dataRefreshInterval(adManager.getChannelManageInfo().getBanRefreshInterval());
		mSDKBanner.setOnBannerCloseLisenter(lisenter);
		behaviors.add(mSDKBanner);
	}

	@Override
	public void showInter() {
		// banner 有广告 隐藏后 弹出非横屏插屏 那么banner会有30s间隔。所以弹出非横屏插屏时，直接清除banner定时隐藏
		if (bannerTimer != null) {
			// Calling onFinish directly sets canShowBanner to true but does not cancel the timer,
			// which calls onFinish again when it runs out.
			bannerTimer.onFinish();
		}
		// update show count
		ExposureCounter.plus();

		// The counter is bumped before this check. With promoShowTime 6, the 6th request shows the
		// promo if it has loaded; if it has not, the normal path below runs.
		if (promoShowTime > 0
				&& (ExposureCounter.getShowCount() % promoShowTime == 0)) {
			LogUtils.D("show promo ad.");
			if (promoInter.isLoaded()) {
				promoInter.show();
				return;
			}
		}

		// The promo check above runs even when ads are disabled, and it does not update the last
		// show time.
		if (isDisabled()) return;

		// 策略 1.间隔 插屏控制
		long sinceLastShow = System.currentTimeMillis() - ExposureCounter.getLastShowTime();
		if (sinceLastShow < exposureInterval) {
			LogUtils.D("inter isn't cd finish.");
			return;
		}
		if (interPriority == null) return;
		// The first behavior whose show() succeeds wins. Unknown tokens are skipped, and if none
		// shows, nothing further happens.
		for (String inter : interPriority) {
			switch (inter) {
				case "NATIVE":
					if (mNativeInter.show()) {
						ExposureCounter.updateLastShowTime();
						return;
					}
					break;
				case "SDK":
					if (mSDKInter.show()) {
						ExposureCounter.updateLastShowTime();
						return;
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void showBanner() {
		if (isDisabled()) return;

		// canShowBanner is checked now, not when the delayed runnable runs.
		if (!canShowBanner) {
			LogUtils.D("banner has close not cd");
			return;
		}
		if (bannerPriority == null) return;

		// 视频广告结束前的 banner 显示会带到视频广告显示后,隔100毫秒才显示
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Showing one banner closes the other, so at most one is visible from this path.
				for (String banner : bannerPriority) {
					switch (banner) {
						case "NATIVE":
							if (mNativeBanner.show()) {
								mSDKBanner.close();
								return;
							}
							break;
						case "SDK":
							if (mSDKBanner.show()) {

								mNativeBanner.close();
								return;
							}
							break;
						default:
							break;
					}
				}
			}
		}, 100);
	}

	@Override
	public void hideBanner() {
		if (isDisabled()) return;

		// 只能两个都处理看vivo后台banner是否关闭
		mSDKBanner.close();
		mNativeBanner.close();
	}

	@Override
	public void showRewarded() {
		if (isDisabled()) return;

		// Before the unlock time, the start, reward and close callbacks are sent back to back, in
		// the order the listener would send them, and no ad is shown.
		if (!isRewardedAdsAvailable()) {
			WJUtils.call_cpp_back(0, "3", 54);
			WJUtils.call_cpp_back(0, "3", 53);
			WJUtils.call_cpp_back(0, "3", 55);
			return;
		}
		if (rewardPriority == null) return;
		// Walks the priority list until one behavior shows; if none does, the toast text depends
		// on whether the network is connected.
		for (String behavior : rewardPriority) {
			switch (behavior) {
				case SDK_VIDEO:
					if (mRewardedVideo.show()) return;
					break;
				case "NATIVE":
					if (mRewardedNativeInter.show()) return;
					break;
				case "SDK":
					if (mRewardedSDKInter.show()) return;
					break;
				default:
					break;
			}
		}

		if (DeviceUtils.isNetworkConnected()) {
			ToastUtils.show("正在获取...");
		} else {
			ToastUtils.show("网络错误，请连接网络后重试。");
		}
	}

	@Override
	public void removeAllAd() {
		// Tears down the promo popup and the banner timer by the same path as activity destroy.
		this.onDestroy();
	}

	@Override
	public String bannerIsShown() {
		if (isDisabled()) return "N";

		// Checks the SDK banner before the native one; either being shown gives "Y".
		if (mSDKBanner != null && mSDKBanner.isAdShown())
		{
			return "Y";
		}else if(mNativeBanner != null && mNativeBanner.isAdShown()){
			return "Y";
		}

		return "N";
	}

	@Override
	public String getBannerWH() {
		if (isDisabled()) return "{0,0}";

		if (mSDKBanner != null && mSDKBanner.isAdShown()) {
			return mSDKBanner.getAdWH();
		} else if (mNativeBanner != null && mNativeBanner.isAdShown()) {
			return mNativeBanner.getAdWH();
		}
		// Fallback when no banner is shown: the width field is fixed at 100 and the height comes
		// from ConvertUtils.dip2px(55).
		return "{100," + ConvertUtils.dip2px(55) + "}";
	}


	@Override
	public String rewardedIsLoaded() {
		// Gives "1" if any of the three reward behaviors has loaded, checking the video first.
		if (this.mRewardedVideo.isAdLoaded()) {
			return "1";
		}else if(this.mRewardedSDKInter.isAdLoaded()){
			return "1";
		}else if(this.mRewardedNativeInter.isAdLoaded()){
			return "1";
		}
		return "0";
	}

	public String interIsLoaded() {
		if (this.mSDKInter.isAdLoaded() || this.mNativeInter.isAdLoaded()) {
			return "1";
		}
		return "0";
	}
}

/*
 * Wraps a vivo SDK banner in a FrameLayout that onCreate adds to the root view group. load
 * destroys any earlier VivoBannerAd, builds a new one from the stored builder, and keeps the
 * container GONE until show places it. show puts it at the top or bottom, based on the third
 * comma-separated param. SDK callbacks become events; an SDK close hides the container, reloads
 * the banner and notifies the listener.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.IBanner;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.utils.LogUtils;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VIVOGenBnAd
		extends BaseAdsImp
		implements IBanner, IAdListener {

	//刷新间隔在15 到 120 间
	private VivoBannerAd mBanner;
	private FrameLayout mAdContainer;
	private BannerAdParams.Builder builder;
	private OnBannerCloseLisenter lisenter;
    private int mRefreshInterval = 45;

	VIVOGenBnAd(Activity hostActivity) {
		super(hostActivity);
	}

	public void setOnBannerCloseLisenter(OnBannerCloseLisenter l) {
		lisenter = l;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// A null or "****" posId leaves builder and container unset, so load returns at once and
		// show always returns false.
		if (getPosId() == null || TextUtils.equals("****", getPosId())) {
			return;
		}

		mAdContainer = new FrameLayout(getHostActivity());
		ViewGroup window = getRootViewGroup();
		window.addView(mAdContainer);

		builder = new BannerAdParams.Builder(getPosId());
		// The interval is read here, so dataRefreshInterval affects the banner only if it is
		// called before onCreate.
		builder.setRefreshIntervalSeconds(mRefreshInterval);
		load();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (mBanner != null) {
			event(EventEnum.DESTROY);
			mBanner.destroy();
		}
	}

	@Override
	public void close() {
		if (mAdContainer != null) {
			event(EventEnum.CLOSE);
			mAdContainer.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public boolean isAdShown() {
		return isAdLoaded() && mAdContainer != null && mAdContainer.isShown();
	}

	@Override
	public PositionEnum position() {
		return PositionEnum.BANNER;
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
	public void load() {
		if (builder == null) return;
		// 移除广告后，重新申请展示其他广告
		removeAd();

		mBanner = new VivoBannerAd(getHostActivity(), builder.build(), this);
		View adView = mBanner.getAdView();
		if (mAdContainer != null) {
			if (adView != null)
				mAdContainer.addView(adView);
			// Kept GONE so the new banner stays hidden until show succeeds.
			mAdContainer.setVisibility(View.GONE);
		}
	}

	private void removeAd() {
		if (mBanner != null) {
			mBanner.destroy();
		}
	}

	@Override
	public boolean show() {
		if (isAdLoaded() && mAdContainer != null) {
			if (!TextUtils.isEmpty(param())) {
				String[] params = param().split(",");
				// Example: a param of "0,0,-1" puts the banner at the top; any other third value,
				// such as "0,0,1", puts it at the bottom.
				if (params.length >= 3) {
					boolean isTop = "-1".equals(params[2]);

					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					layoutParams.addRule(isTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					mAdContainer.setLayoutParams(layoutParams);
					mAdContainer.setVisibility(View.VISIBLE);
					return true;
				}
			}
			// Loaded but with an empty param or fewer than three parts: a fresh banner is
			// requested and false is returned.
			load();
		} else {
			load();
		}

		return false;
	}

	public void onAdShow() {
		event(EventEnum.EXPOSURE);
	}

	public void onAdFailed(VivoAdError params) {
		LogUtils.E("ad failed. " + params.getErrorCode() + " | " + params.getErrorMsg());
		event(EventEnum.LOAD_FAILED);
	}

	public void onAdReady() {
		LogUtils.D("ad loaded. ");
		event(EventEnum.LOAD_SUCCESS);
	}

	public void onAdClick() {
		event(EventEnum.CLICK);
	}

	/**
	 * Hides the container and requests a new banner, then lets the executor start its banner
	 * cooldown.
	 */
	public void onAdClosed() {
		LogUtils.D("onAdClosed:");
		close();
		load();

		if (lisenter != null)
			lisenter.onClose();
	}

	/**
	 * The close-button and click-refresh settings are accepted but ignored for the SDK banner.
	 */
	@Override
	public void btVisible(boolean visible) {

	}

	@Override
	public void funRefreshAvailable(boolean refresh) {

	}

	@Override
	public void dataRefreshInterval(int seconds) {
		// Values outside 15 to 120 are ignored: 10 keeps the current 45, while 60 replaces it.
		if (15 <= seconds && seconds <= 120)
			mRefreshInterval = seconds;
	}

	@Override
	public String getAdWH() {
		// The height is the container's current pixel height; the width field is fixed at 100.
		return "{100,"+mAdContainer.getHeight()+"}";
	}

}

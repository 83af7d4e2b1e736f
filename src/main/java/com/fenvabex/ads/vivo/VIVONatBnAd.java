/*
 * Renders a vivo native response as a banner inside an OVNativeLayout that onCreate adds to the
 * host's root view group. load starts a repeating AdTimerUtils interval keyed on this object, and
 * each tick requests a new ad. onADLoaded draws only type 2 responses through intoView, which
 * fills the icon, title and description, or else the image, and then reports exposure. show places
 * the view top or bottom and centred. close hides it, and a click cancels the interval and starts
 * it again. btVisible and dataRefreshInterval must be called before onCreate, or before the
 * interval is next restarted, to take effect.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvabex.fm.ads.OVNativeLayout;
import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.IBanner;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.fm.utils.AdTimerUtils;
import com.fenvabex.libraryvivounit.R;
import com.fenvabex.utils.LogUtils;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

public class VIVONatBnAd extends BaseAdsImp implements IBanner, NativeAdListener {
    private VivoNativeAd mBanner;
    private OVNativeLayout mAdView;
    /**
     * This is the interval handed to AdTimerUtils when a timer starts. dataRefreshInterval keeps
     * it within 15 to 120.
     */
    private int mRefreshInterval = 45;
    /**
     * Read only in onCreate, so changing it later does not add or remove the close button.
     */
    private boolean mEnableCloseButton = true;
    private OnBannerCloseLisenter lisenter;

    VIVONatBnAd(Activity mHostActivity) {
        super(mHostActivity);
    }

    /**
     * This listener is called only from the close button's click, not when close() is called
     * directly.
     */
    public void setOnBannerCloseLisenter(OnBannerCloseLisenter lisenter) {
        this.lisenter = lisenter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (getPosId() != null && !TextUtils.equals("****", getPosId())) {
            NativeAdParams.Builder builder = new NativeAdParams.Builder(getPosId());
            mBanner = new VivoNativeAd(getHostActivity(), builder.build(), this);

            mAdView = new OVNativeLayout(getHostActivity(), position());
            // With the button enabled, a click both hides the banner through close() and notifies
            // the external listener.
            if (mEnableCloseButton) {
                mAdView.close().background(R.drawable.ad_close).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close();
                        if (lisenter != null)
                            lisenter.onClose();
                    }
                }).visible();
            }
            // An empty tag is shown at first. intoView later gives it the ad mark when the
            // response has no logo bitmap.
            mAdView.tag().text("").visible();
            getRootViewGroup().addView(mAdView.self);
            load();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBanner != null) {
            event(EventEnum.DESTROY);
            // With mBanner null, any later timer tick skips its request.
            mBanner = null;
        }
    }
    @Override
    public boolean isAdShown() {
        return isAdLoaded() && mAdView.self != null && mAdView.self.isShown();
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
        return ImplementWayEnum.NATIVE;
    }

    @Override
    public void load() {
        // The guard keeps repeated load calls from show and close from stacking timers for this
        // object. It also means a new mRefreshInterval is used only once the timer has been
        // cancelled, as refresh does.
        if (!AdTimerUtils.intervalTaskRunning(this)) {
            AdTimerUtils.timerInterval(this, mRefreshInterval, new AdTimerUtils.AdNext() {
                @Override
                public void onTick(long number) {
                    if (mBanner != null) {
                        event(EventEnum.LOAD);
                        mBanner.loadAd();

                    }
                }
            });
        }
    }
    @Override
    public boolean show() {
        if (isAdLoaded() && mAdView.self != null) {
            mAdView.show();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // bannerIsTop from the base class decides whether the banner is pinned to the top or
            // the bottom of a RelativeLayout parent.
            layoutParams.addRule(bannerIsTop() ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mAdView.self.setLayoutParams(layoutParams);
            return true;
        } else {
            load();
            return false;
        }
    }

    @Override
    public void close() {
        if (mAdView != null) {
            event(EventEnum.CLOSE);
            // A close also counts as an exposure error. The load that follows does nothing new
            // while the interval is still running.
            event(EventEnum.EXPOSURE_ERROR);
            mAdView.hide();
            load();
        }
    }

    private void intoView(final NativeResponse data) {
        if (data != null) {
            int type = data.getAdType();
            Bitmap adLogoBitmap = data.getAdLogo();

            final String adTitle = data.getTitle();
            String adDesc = data.getDesc();
            String adIconUrl = data.getIconUrl();
            String adImgUrl = data.getImgUrl();

            LogUtils.D("data :\n{"+ type + "\n"+adTitle+ "\n"+adDesc+"\n"+adIconUrl+"\n"+adImgUrl+"\n"+adLogoBitmap+"}");
            if (mAdView != null && mAdView.self != null) {
                View.OnClickListener adClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.onClicked(v);
                        refresh();
                        event(EventEnum.CLICK);
                    }
                };
                // The icon layout is preferred. The image is used only when there is no icon URL,
                // and with neither, the banner is closed and no exposure is reported.
                if (!TextUtils.isEmpty(adIconUrl)) {
                    mAdView.icon(adIconUrl).title(adTitle).des(adDesc).clickButton(R.string.click_download).click(adClickListener);
                } else if (!TextUtils.isEmpty(adImgUrl)) {
                    mAdView.image(adImgUrl).click(adClickListener);
                } else {
                    close();
                    return;
                }
                // The SDK is told about the exposure only after the view holds the ad content.
                data.onExposured(mAdView.self);
                event(EventEnum.EXPOSURE);

                if (adLogoBitmap != null) {
                    mAdView.logo(adLogoBitmap);
                } else {
                    mAdView.tag().text(R.string.ad_mark).background(R.drawable.ad_native_tag_background);
                }
                mAdView.adRequestSuccess();
            }
        }
    }

    private void refresh() {
        // Cancelling first lets load pass its running-timer check, so a click restarts the refresh
        // schedule.
        AdTimerUtils.cancelByTag(this);
        load();
    }

    @Override
    public void onADLoaded(List<NativeResponse> list) {
        LogUtils.D("ad loaded. ");
        // Only the first response is used. An empty or null list is reported as a failed load.
        if(list != null && list.size() > 0) {
            final NativeResponse res = list.get(0);
            int type = res.getAdType();
            switch (type){
                // only ad type 2 is rendered in the banner
                case 2:
                    intoView(res);
                    event(EventEnum.LOAD_SUCCESS);
                    break;
                default:
                    event(EventEnum.LOAD_FAILED);
                    mAdView.adRequestFailed();
                    break;
            }
        } else {
            event(EventEnum.LOAD_FAILED);
            mAdView.adRequestFailed();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.E("ad failed. " + adError.getErrorCode() + "|" + adError.getErrorMsg());
        event(EventEnum.LOAD_FAILED);
        mAdView.adRequestFailed();
    }

    @Override
    public void btVisible(boolean b) {
        mEnableCloseButton = b;
    }

    @Override
    public void funRefreshAvailable(boolean b) {
    }

    @Override
    public void dataRefreshInterval(int i) {
        // Out-of-range values are ignored: 10 leaves the current interval unchanged, while 60
        // replaces it.
        if (15 <= i && i <= 120)
            mRefreshInterval = i;
    }

    @Override
    public String getAdWH() {
        // As the SDK banner answers: width 100, the height of the banner's view in pixels.
        return "{100," + mAdView.self.getHeight() + "}";
    }
}

/*
 * Shows a VIVO native ad as a full-screen splash inside the host activity's root view and reports
 * its progress through event(). onCreate builds the SDK request and the OVNativeLayout and
 * attaches the layout. It then calls show(), which starts an asynchronous load and a five-second
 * visibility watchdog. The SDK answers through onADLoaded or onNoAD; intoView fills the layout by
 * ad type, reports exposure and starts the countdown, whose ticks update the skip button. Each way
 * out ends in CLOSE, LOAD_FAILED or EXPOSURE_ERROR, which the owning activity uses to move on, and
 * countdown() must run before onCreate for its value to reach the layout.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.fenvabex.fm.ads.OVNativeLayout;
import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.ISplash;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.libraryvivounit.R;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.LogUtils;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;
import java.util.Locale;

public class VIVONativeSplashAd extends BaseAdsImp implements ISplash, OVNativeLayout.AdCountDownListener, NativeAdListener {

    /**
     * Skip-button label; %d receives the remaining seconds from onTick.
     */
    private static final String SKIP_TXT = "跳过 %d";
    private OVNativeLayout mAdView;
    private VivoNativeAd mSplash;
    /**
     * Countdown length in seconds handed to the layout in onCreate; it defaults to 5 and is
     * replaced by countdown() only with values above 1.
     */
    private int mCountDownTime = 5;

    VIVONativeSplashAd(Activity mHostActivity) {
        super(mHostActivity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A null id or the literal four-asterisk id means no placement is configured, so the
        // splash fails at once without building any views; mSplash and mAdView then stay null,
        // which makes load() and removeSplash() do nothing.
        if (getPosId() == null || TextUtils.equals("****", getPosId())) {
            event(EventEnum.LOAD_FAILED);
            LogUtils.D("native Splash id is empty");
            return;
        }

        NativeAdParams.Builder builder = new NativeAdParams.Builder(getPosId());
        mSplash = new VivoNativeAd(getHostActivity(), builder.build(), this);
        mAdView = new OVNativeLayout(getHostActivity(), position());
        // The close control is sized to its content and pinned 8dp from the top and right; tapping
        // it ends the splash with CLOSE before the countdown runs out.
        mAdView.closeParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAdView.closeParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAdView.closeParam.topMargin = ConvertUtils.dip2px(8);
        mAdView.closeParam.rightMargin = ConvertUtils.dip2px(8);
        mAdView.close(mAdView.closeParam)
                .textSize(12)
                .background(R.drawable.ad_countdown_background)
                .clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        next();
                    }
                });
        // The ad tag starts empty but visible; intoView later fills it with the SDK logo or the
        // ad-mark text.
        mAdView.tag().text("").visible();
        // Reads the current mCountDownTime, which is why countdown() has to be called before
        // onCreate.
        mAdView.setCountDownTimes(0, mCountDownTime);

        // The layout is attached before loading, so the watchdog in checkTimeOut can test whether
        // it actually became visible.
        getRootViewGroup().addView(mAdView.self);
        show();
    }

    public void removeSplash(){
        if (mAdView != null) {
            getRootViewGroup().removeView(mAdView.self);
        }
    }

    private void next() {
        event(EventEnum.CLOSE);
    }

    /**
     * 异常处理：
     * 负责处理5秒的显示广告页面的时。在这5秒内若没有显示Intersitial
     * 时，就直接进行进入游戏页面
     */
    private void checkTimeOut() {
        // If after 5000 ms the layout is still not shown (it or an ancestor is hidden or
        // detached), EXPOSURE_ERROR is reported so the caller moves on instead of waiting for an
        // ad that never appeared.
        getHANDLER().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAdView.self != null && !mAdView.self.isShown()) {
                    event(EventEnum.EXPOSURE_ERROR);
                }
            }
        }, 5000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        event(EventEnum.DESTROY);
        if (mSplash != null){
            mSplash = null;
        }
        if (mAdView != null){
            mAdView.destroy();
        }
    }

    @Override
    public void load() {
        if (mSplash != null) {
            // The load is posted with zero delay, so it runs on a later pass of the handler rather
            // than inside onCreate; LOAD is reported just before the SDK request.
            getHANDLER().postDelayed(new Runnable() {
                @Override
                public void run() {
                    event(EventEnum.LOAD);
                    mSplash.loadAd();
                }
            }, 0);
        }
    }

    @Override
    public boolean show() {
        load();
        checkTimeOut();
        return false;
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.SPLASH;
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
    public void onCountDownStart() {
        // Clears any earlier text before making the close button visible at countdown start.
        mAdView.close().text(null).visible();
    }

    @Override
    public void onTick(final int i) {
        // For example, a tick of 3 puts 3 into the skip label; Locale.CHINA fixes how the digits
        // are formatted.
        mAdView.close().text(String.format(Locale.CHINA, SKIP_TXT, i));
    }

    @Override
    public void onFinish() {
        // Countdown expiry ends the splash the same way as tapping skip, then hides the button.
        event(EventEnum.CLOSE);
        mAdView.close().gone();
    }

    /**
     * Maps a response onto the layout: type 1 needs a large image, while type 2 prefers icon,
     * title, description and a download button and falls back to the large image; any other type,
     * or missing URLs, ends the splash with CLOSE without reporting exposure.
     */
    private void intoView(final NativeResponse data) {
        if (data != null) {
            int type = data.getAdType();
            Bitmap adLogoBitmap = data.getAdLogo();
            String adTitle = data.getTitle();
            String adDesc = data.getDesc();
            String adIconUrl = data.getIconUrl();
            String adImgUrl = data.getImgUrl();

            LogUtils.D("data :\n{" + type + "\n" + adTitle + "\n" + adDesc + "\n" + adIconUrl + "\n" +
                    adImgUrl + "\n" + adLogoBitmap + "}");
            if (mAdView.self != null) {
                // Passes the click to the SDK response before reporting CLICK.
                View.OnClickListener adClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.onClicked(v);
                        event(EventEnum.CLICK);
                    }
                };
                switch (type) {
                    case 1:
                        if (!TextUtils.isEmpty(adImgUrl)) {
                            mAdView.image(adImgUrl)
                                    .click(adClickListener);
                        } else {
                            next();
                            return;
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(adIconUrl)) {
                            mAdView.icon(adIconUrl)
                                    .title(adTitle)
                                    .des(adDesc)
                                    .clickButton(R.string.click_download)
                                    .click(adClickListener);
                        } else if (!TextUtils.isEmpty(adImgUrl)) {
                            mAdView.image(adImgUrl)
                                    .click(adClickListener);
                        } else {
                            next();
                            return;
                        }
                        break;
                    default:
                        next();
                        return;
                }
                // Exposure is reported to listeners and to the SDK only once content is set; the
                // SDK's logo bitmap is then used if present, otherwise a text ad mark.
                event(EventEnum.EXPOSURE);
                data.onExposured(mAdView.self);
                if (adLogoBitmap != null) {
                    mAdView.logo(adLogoBitmap);
                } else {
                    mAdView.tag().text(R.string.ad_mark).background(R.drawable.ad_native_tag_background);
                }
                mAdView.show();
                // The countdown starts after the layout is shown, so the skip timer counts visible
                // time.
                mAdView.startCountDown(VIVONativeSplashAd.this);
            }
        }
    }

    @Override
    public void onADLoaded(List<NativeResponse> list) {
        LogUtils.D("ad loaded. ");
        // Only the first response is used; a null or empty list counts as a failed load.
        if (list != null && list.size() > 0) {
            event(EventEnum.LOAD_SUCCESS);
            intoView(list.get(0));
        } else {
            event(EventEnum.LOAD_FAILED);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.E("ad failed. " + adError.getErrorCode() + "|" + adError.getErrorMsg());
        event(EventEnum.LOAD_FAILED);
    }

    @Override
    public void countdown(int countdown) {
        // Values of 1 or less are ignored, so countdown(0) keeps the default of 5.
        if (countdown > 1) {
            mCountDownTime = countdown;
        }
    }

}

/*
 * Shows a vivo native ad as an interstitial in an OVNativeLayout, with a close button that counts
 * down. load requests an ad, and onADLoaded caches the first response in mAdDataCached. show hands
 * the layout to the displayer, draws the cached response with intoView, then starts the countdown
 * and reports START and EXPOSURE. A click on the ad sets mClicked and requests a new ad, which
 * onADLoaded then draws straight into the open view. close clears that flag, removes the view and
 * requests again, and the countdown callbacks disable and label the close button until it
 * finishes.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvabex.fm.ads.OVNativeLayout;
import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.IInterstitial;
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

public class VIVONatInterAd extends BaseAdsImp implements IInterstitial, OVNativeLayout.AdCountDownListener, NativeAdListener {

    private VivoNativeAd mInter;
    /**
     * mCountDownTime and mDelayShowCount are read only when onCreate passes them to
     * setCountDownTimes, so btCountdown and btExposureDelay must come first; otherwise both are 0.
     */
    private int mCountDownTime, mDelayShowCount, mShowCD;
    private OVNativeLayout mAdView;
    /**
     * mClicked is true between an ad click's reload and its response. isIntoView holds whether the
     * last intoView drew anything.
     */
    private boolean mClicked,isIntoView = false;
    /**
     * Replaced by every successful load, and show redraws whatever is cached at the time.
     */
    private NativeResponse mAdDataCached;

    VIVONatInterAd(Activity mHostActivity) {
        super(mHostActivity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (getPosId() != null && !TextUtils.equals("****", getPosId())) {
            NativeAdParams.Builder builder = new NativeAdParams.Builder(getPosId());
            mInter = new VivoNativeAd(getHostActivity(), builder.build(), this);
            mAdView = new OVNativeLayout(getHostActivity(), position());

            // Makes the close button 18dp square, with 6dp margins at the top and right.
            FrameLayout.LayoutParams closeParam = mAdView.closeParam;
            closeParam.width = ConvertUtils.dip2px(18);
            closeParam.height = ConvertUtils.dip2px(18);
            closeParam.setMargins(0, ConvertUtils.dip2px(6), ConvertUtils.dip2px(6), 0);
            mAdView.close(closeParam).textSize(10).background(R.drawable.ad_close).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            }).visible();
            mAdView.tag().text("").visible();
            mAdView.setCountDownTimes(mDelayShowCount, mCountDownTime);
            load();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // DESTROY is reported even when onCreate skipped creation because the id was unusable.
        event(EventEnum.DESTROY);
        if (mInter != null) {
            mInter = null;
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    public void load() {
        if (mInter != null) {
            event(EventEnum.LOAD);
            mInter.loadAd();
        }
    }

    @Override
    public void onCountDownStart() {
        // During the countdown the close button has no icon and cannot be clicked; onTick writes
        // the remaining count into it.
        mAdView.close().text("").clickable(false).background(R.drawable.ad_close_background);
    }

    @Override
    public void onTick(int i) {
        mAdView.close().text(String.valueOf(i));
    }

    @Override
    public void onFinish() {
        mAdView.close().text("").clickable(true).background(R.drawable.ad_close);
    }

    @Override
    public boolean show() {
        // An ad already on screen returns true without drawing again or reporting new events.
        if (isAdShown()) {
            LogUtils.I("ad is already show. ");
            return true;
        } else if (isAdLoaded()) {
            // The view is handed to the displayer before it is filled. If intoView draws nothing,
            // it calls close, and show returns false.
            showAdByDisplayer(mAdView.self);
            intoView(mAdDataCached);
            // The countdown and the START and EXPOSURE events happen only when content was
            // actually drawn.
            if(isIntoView){
                mAdView.startCountDown(this);
                event(EventEnum.START);
                event(EventEnum.EXPOSURE);
            }
            return isIntoView;
        } else {
            load();
            return false;
        }
    }

    @Override
    public void close() {
        // A response to a click's reload that arrives after the close is not drawn.
        mClicked = false;
        event(EventEnum.CLOSE);
        closeAdByDisplayer();
        load();
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.INTERSTITIAL;
    }

    @Override
    public PlatformEnum platform() {
        return PlatformEnum.VIVO;
    }

    @Override
    public ImplementWayEnum origin() {
        return ImplementWayEnum.NATIVE;
    }

    private void intoView(final NativeResponse data) {

        // Reset first, so any path that draws nothing counts as a failure.
        isIntoView = false;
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
            // Type 2 tries the icon layout and falls back to the image. Type 1 uses the image
            // only, and any other type draws nothing and leads to close.
            switch (type) {
                // type 2: icon with title and description, image as fallback
                case 2:
                    if (!TextUtils.isEmpty(adIconUrl)) {
                        mAdView.icon(adIconUrl).title(adTitle).des(adDesc).clickButton(R.string.click_download).click(adClickListener).show();
                        isIntoView = true;
                    } else if (!TextUtils.isEmpty(adImgUrl)) {
                        mAdView.image(adImgUrl).click(adClickListener).show();
                        isIntoView = true;
                    }
                    break;
                // type 1: image only
                case 1:
                    if (!TextUtils.isEmpty(adImgUrl)) {
                        mAdView.image(adImgUrl).click(adClickListener).show();
                        isIntoView = true;
                    }
                    break;
                default:
                    break;
            }
        } else {
            LogUtils.E("mAdView or mAdView.self is empty");
        }
        if(isIntoView){
            if (adLogoBitmap != null) {
                mAdView.logo(adLogoBitmap);
            } else {
                mAdView.tag().text(R.string.ad_mark).background(R.drawable.ad_native_tag_background);
            }
            // The SDK exposure call and the REWARDED event happen for each successful draw,
            // including a redraw after a click.
            data.onExposured(mAdView.self);
            event(EventEnum.REWARDED);
        }else {
            // Closing here also starts a new request through close, so a response with nothing to
            // draw is replaced.
            close();
        }
    }

    private void refresh() {
        // The flag makes the next onADLoaded draw the new response at once instead of only caching
        // it.
        mClicked = true;
        load();
    }

    @Override
    public void onADLoaded(List<NativeResponse> list) {
        LogUtils.D("ad loaded. ");
        if(list != null && list.size() > 0) {
            // A null first element reports LOAD_FAILED and drops any pending click redraw. An
            // empty or null list reports nothing and leaves mClicked as it is.
            if(list.get(0) != null){
                event(EventEnum.LOAD_SUCCESS);
                mAdDataCached = list.get(0);
                // After a click, the new response goes straight into the view that is already on
                // screen, and the flag is then cleared so later loads are only cached.
                if(mClicked){
                    intoView(mAdDataCached);
                    mClicked = false;
                }
            }else {
                event(EventEnum.LOAD_FAILED);
                mClicked = false;
            }
        }
    }


    @Override
    public void onNoAD(AdError adError) {
        LogUtils.E("ad failed. " + adError.getErrorCode() + "|" + adError.getErrorMsg());
        event(EventEnum.LOAD_FAILED);
        // A failed request also cancels any pending click redraw.
        mClicked = false;
    }

    @Override
    public void btCountdown(int i) {
        mCountDownTime = i;
    }

    @Override
    public void btExposureDelay(int i) {
        mDelayShowCount = i;
    }

    @Override
    public void exposureCD(int i) {
        mShowCD = i;
    }

    /**
     * The promo exposure time is accepted but not used by this interstitial.
     */
    @Override
    public void promoExposureTime(int i) {

    }
}

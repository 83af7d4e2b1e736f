package com.fenvabex.fm.ads.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.utils.AdTimerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad: it reports what happens to it as events to its listeners, and shows its views in one
 * layout over the host activity's content, shared by all ads.
 */
public abstract class BaseAdsImp implements IBehavior {
    private static final String ROOT_TAG = "fm_ads_root";

    private final Activity mHostActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<IEventListener> mListeners = new ArrayList<>();
    private String mPosId;
    private String mParam;
    private boolean mLoaded;
    private boolean mRewardAd;
    private View mDisplayed;

    public BaseAdsImp(Activity hostActivity) {
        mHostActivity = hostActivity;
    }

    public String getPosId() {
        return mPosId;
    }

    public void setPosId(String posId) {
        mPosId = posId;
    }

    public void addAdEventListener(IEventListener listener) {
        mListeners.add(listener);
    }

    /**
     * Tells every listener. An ad is loaded from LOAD_SUCCESS until it is used (START), a load
     * fails or it is destroyed.
     */
    protected void event(EventEnum eventEnum) {
        if (eventEnum == EventEnum.LOAD_SUCCESS) {
            mLoaded = true;
        } else if (eventEnum == EventEnum.START || eventEnum == EventEnum.LOAD_FAILED
                || eventEnum == EventEnum.DESTROY) {
            mLoaded = false;
        }
        for (IEventListener listener : new ArrayList<>(mListeners)) {
            listener.onEvent(this, eventEnum);
        }
    }

    public boolean isAdLoaded() {
        return mLoaded;
    }

    public boolean isAdShown() {
        return mDisplayed != null && mDisplayed.isShown();
    }

    public void close() {
        closeAdByDisplayer();
    }

    /**
     * "{width,height}" of the ad's view; "{0,0}" where the ad does not say.
     */
    public String getAdWH() {
        return "{0,0}";
    }

    public void setRewardAd(boolean rewardAd) {
        mRewardAd = rewardAd;
    }

    public String param() {
        return mParam;
    }

    public void param(String param) {
        mParam = param;
    }

    /**
     * The game's param is "x,y,place"; a place of -1 puts the banner at the top.
     */
    protected boolean bannerIsTop() {
        if (TextUtils.isEmpty(mParam)) {
            return false;
        }
        String[] params = mParam.split(",");
        return params.length >= 3 && "-1".equals(params[2]);
    }

    protected Activity getHostActivity() {
        return mHostActivity;
    }

    protected Handler getHANDLER() {
        return mHandler;
    }

    /**
     * The layout over the activity's content that holds the ads' views.
     */
    protected ViewGroup getRootViewGroup() {
        ViewGroup content = mHostActivity.findViewById(android.R.id.content);
        ViewGroup root = content.findViewWithTag(ROOT_TAG);
        if (root == null) {
            root = new RelativeLayout(mHostActivity);
            root.setTag(ROOT_TAG);
            content.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return root;
    }

    /**
     * Shows a full-screen ad view over everything else.
     */
    protected void showAdByDisplayer(View view) {
        closeAdByDisplayer();
        mDisplayed = view;
        getRootViewGroup().addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void closeAdByDisplayer() {
        if (mDisplayed != null && mDisplayed.getParent() != null) {
            ((ViewGroup) mDisplayed.getParent()).removeView(mDisplayed);
        }
        mDisplayed = null;
    }

    public void onCreate() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        AdTimerUtils.cancelByTag(this);
        closeAdByDisplayer();
    }
}

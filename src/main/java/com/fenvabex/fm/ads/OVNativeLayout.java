/*
 * Builds all of a native ad's views once in the constructor, with every optional part hidden, and
 * lets the ad's code fill them through chained setters. icon() and image() each show one layout of
 * the card and hide the other, so whichever is called last decides it. show() and hide() set both
 * the visibility of self and mShowing, which adRequestSuccess() reads; adRequestFailed() hides
 * without changing it. The close countdown runs on a main-looper handler that startCountDown() and
 * destroy() clear. Nothing here adds self to a parent; destroy() detaches it from whatever parent
 * it has.
 */
package com.fenvabex.fm.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.utils.ConvertUtils;

/**
 * The view of a native ad: an icon with title, description and button, or one large image; a
 * close button with a countdown, and an ad tag or the SDK's logo. A banner is a strip, an
 * interstitial a card over a dimmed screen, a splash the whole screen. Hidden until show().
 */
public class OVNativeLayout {
    /**
     * The root view the caller places; its own size comes from the layout params the caller gives
     * it.
     */
    public final FrameLayout self;
    /**
     * Default 24dp close button params at the card's top end; close(params) swaps the view's
     * params but leaves this field unchanged.
     */
    public final FrameLayout.LayoutParams closeParam;

    /**
     * Rooted at self; each accessor points it at one child with id(View) and returns it, so calls
     * on the result act on that child.
     */
    private final AQuery mAq;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final FrameLayout mCard;
    private final LinearLayout mIconRow;
    private final ImageView mIcon, mImage, mLogo;
    private final TextView mTitle, mDes, mTag, mClose;
    private final Button mButton;
    /**
     * Seconds, both 0 until setCountDownTimes(); with both 0, startCountDown() finishes on the
     * next main-loop turn.
     */
    private int mDelay, mCount;
    /**
     * What the caller last asked for through show() or hide(), kept apart from the real
     * visibility.
     */
    private boolean mShowing;

    public interface AdCountDownListener {
        void onCountDownStart();

        void onTick(int i);

        void onFinish();
    }

    public OVNativeLayout(Activity activity, PositionEnum position) {
        self = new FrameLayout(activity);
        mCard = new FrameLayout(activity);
        mCard.setBackgroundColor(Color.WHITE);
        // A banner's card is 320x56dp at the top-start of self, as FrameLayout places children
        // without gravity there; an interstitial's is 300x250dp and centred; splash and video fill
        // self.
        if (position == PositionEnum.BANNER) {
            self.addView(mCard, new FrameLayout.LayoutParams(ConvertUtils.dip2px(320), ConvertUtils.dip2px(56)));
        } else if (position == PositionEnum.INTERSTITIAL) {
            self.setBackgroundColor(0x99000000);
            // The dimmed screen takes the touches meant for the game.
            self.setClickable(true);
            self.addView(mCard, new FrameLayout.LayoutParams(ConvertUtils.dip2px(300), ConvertUtils.dip2px(250), Gravity.CENTER));
        } else {
            self.addView(mCard, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        mImage = new ImageView(activity);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first, so every later child draws over the large image.
        mCard.addView(mImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIconRow = new LinearLayout(activity);
        mIconRow.setGravity(Gravity.CENTER_VERTICAL);
        int pad = ConvertUtils.dip2px(6);
        mIconRow.setPadding(pad, pad, pad, pad);
        mIcon = new ImageView(activity);
        mIconRow.addView(mIcon, new LinearLayout.LayoutParams(ConvertUtils.dip2px(44), ConvertUtils.dip2px(44)));
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        mTitle = new TextView(activity);
        mTitle.setTextColor(0xFF212121);
        mTitle.setSingleLine();
        mDes = new TextView(activity);
        mDes.setTextColor(0xFF616161);
        mDes.setSingleLine();
        texts.addView(mTitle);
        texts.addView(mDes);
        // Zero width with weight 1 gives the texts all the row's width left after the icon and the
        // button.
        mIconRow.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mButton = new Button(activity);
        mButton.setBackgroundColor(0xFF1976D2);
        mButton.setTextColor(Color.WHITE);
        mIconRow.addView(mButton);
        mCard.addView(mIconRow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        mLogo = new ImageView(activity);
        // Logo and tag share the bottom-start corner; logo() hides the tag so only one of them
        // shows.
        mCard.addView(mLogo, new FrameLayout.LayoutParams(ConvertUtils.dip2px(24), ConvertUtils.dip2px(12),
                Gravity.BOTTOM | Gravity.START));
        mTag = new TextView(activity);
        mTag.setTextColor(Color.WHITE);
        mTag.setTextSize(10);
        mCard.addView(mTag, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));

        closeParam = new FrameLayout.LayoutParams(ConvertUtils.dip2px(24), ConvertUtils.dip2px(24), Gravity.TOP | Gravity.END);
        mClose = new TextView(activity);
        mClose.setGravity(Gravity.CENTER);
        mClose.setTextColor(Color.WHITE);
        mClose.setContentDescription("关闭");
        mCard.addView(mClose, closeParam);

        // self stays hidden until show(), the two content layouts until icon() or image(), the
        // logo until logo(); tag and close stay hidden unless the caller shows them through the
        // AQuery from tag() or close().
        for (View view : new View[]{self, mImage, mIconRow, mLogo, mTag, mClose}) {
            view.setVisibility(View.GONE);
        }
        mAq = new AQuery(self);
    }

    public AQuery close() {
        return mAq.id(mClose);
    }

    public AQuery close(FrameLayout.LayoutParams params) {
        mClose.setLayoutParams(params);
        return close();
    }

    public AQuery tag() {
        return mAq.id(mTag);
    }

    public OVNativeLayout icon(String url) {
        mImage.setVisibility(View.GONE);
        mIconRow.setVisibility(View.VISIBLE);
        mAq.id(mIcon).image(url);
        return this;
    }

    public OVNativeLayout title(String title) {
        mTitle.setText(title);
        return this;
    }

    public OVNativeLayout des(String des) {
        mDes.setText(des);
        return this;
    }

    public OVNativeLayout clickButton(int textId) {
        mButton.setText(textId);
        return this;
    }

    public OVNativeLayout image(String url) {
        mIconRow.setVisibility(View.GONE);
        mImage.setVisibility(View.VISIBLE);
        mAq.id(mImage).image(url);
        return this;
    }

    public OVNativeLayout click(View.OnClickListener listener) {
        // The card and the button share one listener; a tap on the button is taken by the button,
        // so the listener fires once per tap.
        mCard.setOnClickListener(listener);
        mButton.setOnClickListener(listener);
        return this;
    }

    public void logo(Bitmap logo) {
        mTag.setVisibility(View.GONE);
        mLogo.setImageBitmap(logo);
        mLogo.setVisibility(View.VISIBLE);
    }

    public void show() {
        mShowing = true;
        self.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mShowing = false;
        self.setVisibility(View.GONE);
    }

    public void destroy() {
        // Drops a pending countdown so no listener call comes after the view is removed.
        mHandler.removeCallbacksAndMessages(null);
        if (self.getParent() != null) {
            ((ViewGroup) self.getParent()).removeView(self);
        }
    }

    /**
     * A refreshed ad shows again where the last one was shown.
     */
    public void adRequestSuccess() {
        // E.g. show(), then adRequestFailed() hides it, then adRequestSuccess() shows it again;
        // after hide() it stays hidden.
        if (mShowing) {
            self.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No ad came: the old one is taken off the screen until one comes.
     */
    public void adRequestFailed() {
        self.setVisibility(View.GONE);
    }

    /**
     * @param delay seconds before the countdown starts
     * @param count seconds it counts down
     */
    public void setCountDownTimes(int delay, int count) {
        mDelay = delay;
        mCount = count;
    }

    public void startCountDown(final AdCountDownListener listener) {
        // Clears any earlier countdown, so a second call restarts it rather than running two at
        // once.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onCountDownStart();
                // E.g. delay 2, count 3: at 2s onCountDownStart and onTick(3), then onTick(2) at
                // 3s, onTick(1) at 4s and onFinish at 5s.
                tick(listener, mCount);
            }
        }, mDelay * 1000L);
    }

    private void tick(final AdCountDownListener listener, final int left) {
        // A count of 0 or less finishes straight after onCountDownStart, with no onTick.
        if (left <= 0) {
            listener.onFinish();
            return;
        }
        listener.onTick(left);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick(listener, left - 1);
            }
        }, 1000);
    }
}

// Stand-in for the VIVO ad SDK (not the real SDK): a placeholder splash.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

/** A splash that covers the activity for 3 seconds or until skipped. */
public class VivoSplashAd {
    private static final String TAG = "VivoSplashAd";
    private final Activity activity;
    private final SplashAdListener listener;
    private final String posId;
    private View view;
    private boolean dismissed;

    /** The constructor is the whole request. */
    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.posId = params.getPositionId();
        Log.i(TAG, "load " + posId);
        VivoAdManager.post(new Runnable() {
            @Override
            public void run() {
                // Whether the splash shows is decided locally by VivoAdManager's settings, with no
                // fetch, unlike the real SDK, which requests the splash ad from its server.
                String err = VivoAdManager.error();
                if (err != null) {
                    VivoSplashAd.this.listener.onNoAD(new AdError(1, err));
                } else {
                    present();
                }
            }
        });
    }

    private void present() {
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(Color.rgb(0x4A, 0x14, 0x8C));
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });

        TextView body = new TextView(activity);
        body.setText("开屏广告 " + posId);
        body.setTextColor(Color.WHITE);
        body.setTextSize(24);
        frame.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView skip = new TextView(activity);
        skip.setText("跳过");
        skip.setContentDescription("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.rgb(0x2A, 0x0A, 0x50));
        skip.setPadding(pad, pad / 2, pad, pad / 2);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        skipParams.setMargins(pad, pad, pad, pad);
        frame.addView(skip, skipParams);

        view = frame;
        activity.addContentView(frame, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 3000);
    }

    /** Removes the splash and reports onADDismissed, only once. */
    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        Log.i(TAG, "dismiss " + posId);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        listener.onADDismissed();
    }
}

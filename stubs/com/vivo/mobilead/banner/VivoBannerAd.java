// Stand-in for the VIVO ad SDK (not the real SDK): a placeholder banner.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

/** A banner that requests on construction and reports show when visible. */
public class VivoBannerAd {
    private static final String TAG = "VivoBannerAd";
    private final IAdListener listener;
    private final String posId;
    private final LinearLayout view;
    private boolean filled;
    private boolean visible;
    private boolean destroyed;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener adListener) {
        listener = adListener;
        posId = params.getPositionId();
        view = buildView(activity);
        Log.i(TAG, "load " + posId);
        VivoAdManager.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                String err = VivoAdManager.error();
                if (err != null) {
                    listener.onAdFailed(new VivoAdError(1, err));
                    return;
                }
                filled = true;
                listener.onAdReady();
                if (visible) {
                    listener.onAdShow();
                }
            }
        });
    }

    private LinearLayout buildView(Context context) {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context) {
            @Override
            public void onVisibilityAggregated(boolean isVisible) {
                super.onVisibilityAggregated(isVisible);
                boolean turnedOn = isVisible && !visible;
                visible = isVisible;
                if (turnedOn && filled && !destroyed) {
                    listener.onAdShow();
                }
            }
        };
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        layout.setLayoutParams(new ViewGroup.LayoutParams((int) (320 * dp), (int) (50 * dp)));
        int pad = (int) (8 * dp);

        TextView body = new TextView(context);
        body.setText("横幅广告 " + posId);
        body.setTextColor(Color.WHITE);
        body.setPadding(pad, 0, pad, 0);
        layout.addView(body, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    listener.onAdClick();
                }
            }
        });

        TextView close = new TextView(context);
        close.setText("关闭");
        close.setContentDescription("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(0x0D, 0x47, 0xA1));
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    listener.onAdClosed();
                }
            }
        });
        layout.addView(close);
        return layout;
    }

    public View getAdView() {
        return view;
    }

    /** No more callbacks after this. */
    public void destroy() {
        destroyed = true;
        Log.i(TAG, "destroy");
    }
}

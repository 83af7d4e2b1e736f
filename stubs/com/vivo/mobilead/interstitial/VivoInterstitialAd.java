// Stand-in for the VIVO ad SDK (not the real SDK): a placeholder interstitial.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

/** An interstitial shown as a full-screen dialog. */
public class VivoInterstitialAd {
    private static final String TAG = "VivoInterstitialAd";
    private final Activity activity;
    private final IAdListener listener;
    private final String posId;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.posId = params.getPositionId();
    }

    /** Requests the ad: onAdReady or onAdFailed. */
    public void load() {
        Log.i(TAG, "load " + posId);
        VivoAdManager.post(new Runnable() {
            @Override
            public void run() {
                // The answer comes from VivoAdManager's test settings with no network request,
                // unlike the real SDK, which fetches ads from its server, so a fill here says
                // nothing about real fill.
                String err = VivoAdManager.error();
                if (err != null) {
                    listener.onAdFailed(new VivoAdError(1, err));
                } else {
                    listener.onAdReady();
                }
            }
        });
    }

    /** Shows the placeholder dialog, then reports onAdShow. */
    public void showAd() {
        Log.i(TAG, "show " + posId);
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.rgb(0x1B, 0x5E, 0x20));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });

        TextView body = new TextView(activity);
        body.setText("插屏广告 " + posId);
        body.setTextColor(Color.WHITE);
        body.setTextSize(24);
        body.setPadding(pad, pad, pad, pad);
        layout.addView(body);

        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setContentDescription("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(0x0A, 0x3D, 0x0F));
        close.setPadding(pad, pad / 2, pad, pad / 2);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onAdClosed();
            }
        });
        layout.addView(close);

        dialog.setContentView(layout);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                listener.onAdClosed();
            }
        });
        dialog.show();
        listener.onAdShow();
    }
}

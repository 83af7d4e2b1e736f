/*
 * Loads one promotion as a JSON object from the app's assets, then builds a dialog in code from
 * its title, desc and url fields. The calls go load(), then isLoaded() to check that it worked,
 * then show(); show() reads the loaded object without checking for it. The listener hears onShow
 * right after the dialog appears, onClick when the download button opens the url, and onDismiss
 * whenever the dialog goes away. destory() closes the dialog and drops the object, so isLoaded()
 * is false until the next successful load().
 */
package com.fenvabex.componentpromointer.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvabex.utils.LogUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * An interstitial for another of our titles, read from assets/promo.json; a click opens its
 * store page.
 */
public class PromoInter {
    private final Activity mActivity;
    /**
     * Starts as a no-op listener, so the callbacks below can run without a null check.
     */
    private IPromoInterListener mListener = new IPromoInterListener.DefaultImp();
    private JSONObject mPromo;
    private Dialog mDialog;

    public interface IPromoInterListener {
        void onClick();

        void onShow();

        void onDismiss();

        class DefaultImp implements IPromoInterListener {
            @Override
            public void onClick() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }
        }
    }

    public PromoInter(Activity activity) {
        mActivity = activity;
    }

    public void setPromoInterListener(IPromoInterListener listener) {
        mListener = listener;
    }

    public void load() {
        try (InputStream in = mActivity.getAssets().open("promo.json")) {
            // The \A delimiter matches only the start of input, so next() returns the whole file
            // as one string; an empty file throws here and is logged, leaving mPromo as it was.
            mPromo = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            LogUtils.E("promo load failed: " + e);
        }
    }

    public boolean isLoaded() {
        return mPromo != null;
    }

    public void show() {
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setBackgroundColor(0xFFFFF3E0);
        content.setPadding(40, 40, 40, 40);
        TextView title = new TextView(mActivity);
        // optString gives an empty string for a missing key, so a field left out shows blank text
        // rather than failing.
        title.setText(mPromo.optString("title"));
        title.setTextSize(20);
        title.setTextColor(0xFFE65100);
        TextView desc = new TextView(mActivity);
        desc.setText(mPromo.optString("desc"));
        desc.setTextColor(0xFF424242);
        Button go = new Button(mActivity);
        go.setText("立即下载");
        go.setTextColor(Color.WHITE);
        go.setBackgroundColor(0xFFE65100);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mPromo.optString("url"))));
                mListener.onClick();
            }
        });
        Button close = new Button(mActivity);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(title);
        content.addView(desc);
        content.addView(go);
        content.addView(close);

        mDialog = new Dialog(mActivity);
        mDialog.setContentView(content);
        // Set on the dialog itself so onDismiss fires for every way it closes, not only through
        // dismiss().
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mListener.onDismiss();
            }
        });
        mDialog.show();
        mListener.onShow();
    }

    public void dismiss() {
        // Does nothing before the first show() or when the dialog is already closed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void destory() {
        dismiss();
        mPromo = null;
    }

    /**
     * The promo is a still page: nothing runs that would pause.
     */
    public void onPause() {
    }

    public void onResume() {
    }
}

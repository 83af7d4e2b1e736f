// Stand-in for the VIVO ad SDK (not the real SDK): one native ad.
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

/** One native ad with placeholder texts. */
public class NativeResponse {
    private static final String TAG = "NativeResponse";
    private final String posId;
    private final int type;
    private final String iconUrl;
    private final String imgUrl;

    public NativeResponse(String posId, int type, String iconUrl, String imgUrl) {
        this.posId = posId;
        this.type = type;
        this.iconUrl = iconUrl;
        this.imgUrl = imgUrl;
    }

    public int getAdType() {
        return type;
    }

    /** The placeholder has no SDK logo. */
    public Bitmap getAdLogo() {
        return null;
    }

    public String getTitle() {
        return "示例广告 " + posId;
    }

    public String getDesc() {
        return "这是一条示例广告";
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void onClicked(View v) {
        Log.i(TAG, "clicked " + posId);
    }

    public void onExposured(View v) {
        Log.i(TAG, "exposured " + posId);
    }
}

// Stand-in for the VIVO ad SDK (not the real SDK): native ad requests.
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.util.Log;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.VivoAdManager;
import java.util.ArrayList;
import java.util.List;

/** Answers native ad requests with one placeholder response. */
public class VivoNativeAd {
    private static final String TAG = "VivoNativeAd";
    private static final String ICON_URL = "file:///android_asset/ad_icon.png";
    private static final String IMAGE_URL = "file:///android_asset/ad_image.png";
    private final NativeAdListener listener;
    private final String posId;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.listener = listener;
        this.posId = params.getPositionId();
    }

    /** Requests the ad: onADLoaded or onNoAD. */
    public void loadAd() {
        Log.i(TAG, "load " + posId);
        VivoAdManager.post(new Runnable() {
            @Override
            public void run() {
                // Fill is decided locally by VivoAdManager's settings, and the response carries
                // bundled asset urls, whereas the real SDK fetches ad content from its server.
                String err = VivoAdManager.error();
                if (err != null) {
                    listener.onNoAD(new AdError(1, err));
                    return;
                }
                List<NativeResponse> list = new ArrayList<NativeResponse>();
                list.add(new NativeResponse(posId, VivoAdManager.nativeType(),
                        VivoAdManager.hasIcon() ? ICON_URL : null,
                        VivoAdManager.hasImage() ? IMAGE_URL : null));
                listener.onADLoaded(list);
            }
        });
    }
}

// Stand-in for the VIVO ad SDK (not the real SDK): rewarded video requests.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.util.Log;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.manager.VivoAdManager;

/** Answers video ad requests with a placeholder video. */
public class VivoVideoAd {
    private static final String TAG = "VivoVideoAd";
    private final VideoAdListener listener;
    private final String posId;
    private final ActivityBridge bridge = new ActivityBridge();

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
        this.posId = params.getPositionId();
    }

    /** Requests the ad: onAdLoad or onAdFailed. */
    public void loadAd() {
        Log.i(TAG, "load " + posId);
        VivoAdManager.post(new Runnable() {
            @Override
            public void run() {
                String err = VivoAdManager.error();
                if (err != null) {
                    listener.onAdFailed(err);
                } else {
                    listener.onAdLoad(new VideoAdResponse(listener, posId));
                }
            }
        });
    }

    public ActivityBridge getActivityBridge() {
        return bridge;
    }

    /** Forwards activity pause/resume; the placeholder has nothing to pause. */
    public static class ActivityBridge {
        public void onPause() {
            Log.i(TAG, "onPause");
        }

        public void onResume() {
            Log.i(TAG, "onResume");
        }
    }
}

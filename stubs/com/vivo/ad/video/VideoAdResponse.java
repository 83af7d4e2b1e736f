// Stand-in for the VIVO ad SDK (not the real SDK): a loaded video ad.
package com.vivo.ad.video;

import android.app.Activity;
import android.util.Log;
import com.vivo.mobilead.manager.VivoAdManager;

/** A loaded video; the placeholder plays through at once. */
public class VideoAdResponse {
    private static final String TAG = "VideoAdResponse";
    private final VideoAdListener listener;
    private final String posId;

    public VideoAdResponse(VideoAdListener listener, String posId) {
        this.listener = listener;
        this.posId = posId;
    }

    /** Reports start, completion and close after completion. */
    public void playVideoAD(Activity activity) {
        Log.i(TAG, "play " + posId);
        VivoAdManager.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoStart();
                listener.onVideoCompletion();
                listener.onVideoCloseAfterComplete();
            }
        });
    }
}

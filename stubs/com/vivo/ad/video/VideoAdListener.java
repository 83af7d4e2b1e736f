// Stand-in for the VIVO ad SDK (not the real SDK): video ad events.
package com.vivo.ad.video;

/** Events of a rewarded video ad. */
public interface VideoAdListener {
    void onAdLoad(VideoAdResponse response);

    void onAdFailed(String error);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int position);

    void onVideoCloseAfterComplete();

    void onVideoError(String error);

    void onFrequency();

    void onNetError(String error);

    void onRequestLimit();
}

// Stand-in for the VIVO ad SDK (not the real SDK): banner/interstitial events.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

/** Events of banner and interstitial ads. */
public interface IAdListener {
    void onAdShow();

    void onAdFailed(VivoAdError error);

    void onAdReady();

    void onAdClick();

    void onAdClosed();
}

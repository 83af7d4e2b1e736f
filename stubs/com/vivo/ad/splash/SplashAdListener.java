// Stand-in for the VIVO ad SDK (not the real SDK): splash events.
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

/** Events of a splash ad. */
public interface SplashAdListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();
}

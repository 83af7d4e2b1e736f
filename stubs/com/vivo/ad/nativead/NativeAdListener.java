// Stand-in for the VIVO ad SDK (not the real SDK): native ad answer.
package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;
import java.util.List;

/** Answer of a native ad request. */
public interface NativeAdListener {
    void onADLoaded(List<NativeResponse> responses);

    void onNoAD(AdError error);
}

// Stand-in for the VIVO ad SDK (not the real SDK): interstitial request params.
package com.vivo.mobilead.interstitial;

/** Params of a interstitial request. */
public class InterstitialAdParams {
    private final String positionId;

    private InterstitialAdParams(Builder builder) {
        positionId = builder.positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    /** Builds the params for one position id. */
    public static class Builder {
        private final String positionId;

        public Builder(String posId) {
            positionId = posId;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams(this);
        }
    }
}

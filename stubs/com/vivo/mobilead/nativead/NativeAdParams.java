// Stand-in for the VIVO ad SDK (not the real SDK): native ad request params.
package com.vivo.mobilead.nativead;

/** Params of a native ad request. */
public class NativeAdParams {
    private final String positionId;

    private NativeAdParams(Builder builder) {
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

        public NativeAdParams build() {
            return new NativeAdParams(this);
        }
    }
}

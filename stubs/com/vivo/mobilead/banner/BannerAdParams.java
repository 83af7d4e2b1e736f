// Stand-in for the VIVO ad SDK (not the real SDK): banner request params.
package com.vivo.mobilead.banner;

/** Params of a banner request. */
public class BannerAdParams {
    private final String positionId;

    private BannerAdParams(Builder builder) {
        positionId = builder.positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    /** Builds the params for one position id; the refresh interval is ignored. */
    public static class Builder {
        private final String positionId;

        public Builder(String posId) {
            positionId = posId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams(this);
        }
    }
}

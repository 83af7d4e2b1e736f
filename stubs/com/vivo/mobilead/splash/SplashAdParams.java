// Stand-in for the VIVO ad SDK (not the real SDK): splash request params.
package com.vivo.mobilead.splash;

/** Params of a splash request. */
public class SplashAdParams {
    private final String positionId;

    private SplashAdParams(Builder builder) {
        positionId = builder.positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    /** Builds the params for one position id; display options are ignored. */
    public static class Builder {
        private final String positionId;

        public Builder(String posId) {
            positionId = posId;
        }

        public Builder setFetchTimeout(int timeout) {
            return this;
        }

        public Builder setAppTitle(String title) {
            return this;
        }

        public Builder setAppDesc(String desc) {
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}

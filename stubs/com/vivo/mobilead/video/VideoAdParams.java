// Stand-in for the VIVO ad SDK (not the real SDK): video ad request params.
package com.vivo.mobilead.video;

/** Params of a video ad request. */
public class VideoAdParams {
    private final String positionId;

    private VideoAdParams(Builder builder) {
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

        public VideoAdParams build() {
            return new VideoAdParams(this);
        }
    }
}

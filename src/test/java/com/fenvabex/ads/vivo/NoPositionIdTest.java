/*
 * Builds a banner and a rewarded video directly on a launched activity, the banner with no
 * position id and the video with "****", and checks that neither shows after onCreate.
 */
package com.fenvabex.ads.vivo;

import com.fenvabex.AppActivity;
import com.fenvabex.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class NoPositionIdTest extends AppTestBase {

    @Test
    public void adsWithoutAPositionIdShowNothing() {
        AppActivity activity = launch();
        VIVOGenBnAd banner = new VIVOGenBnAd(activity);
        banner.onCreate();
        assertFalse(banner.show());
        VIVORewardedVideo video = new VIVORewardedVideo(activity);
        video.setPosId("****");
        video.onCreate();
        assertFalse(video.show());
    }
}

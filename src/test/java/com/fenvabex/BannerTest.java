/*
 * Tests the banner action codes: code 12 with a comma-separated parameter shows a banner, code 13
 * hides it, and codes 36, 57 and 102 are answered at once. They check whether the native or the
 * SDK banner shows, which edge of the ads' layout it sits on, the 30-second wait after a close,
 * the refresh timer and the image shown when there is no icon.
 */
package com.fenvabex;

import android.view.View;
import android.widget.RelativeLayout;

import com.fenvabex.utils.ConvertUtils;
import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class BannerTest extends AppTestBase {
    /**
     * Each banner renders its own text, so screen() tells which one is up.
     */
    private static final String NATIVE = "示例广告 native-banner-placeholder";
    private static final String SDK = "横幅广告 sdk-banner-placeholder";

    /**
     * The rules that place the banner holding this text in the ads' layout.
     */
    private int[] placeOf(String text) {
        View view = game.get().getWindow().getDecorView().findViewWithTag("fm_ads_root");
        for (int i = 0; i < ((RelativeLayout) view).getChildCount(); i++) {
            View child = ((RelativeLayout) view).getChildAt(i);
            StringBuilder sb = new StringBuilder();
            texts(child, sb);
            if (sb.toString().contains(text)) {
                // getRules has one entry per verb, nonzero where that rule is set, so callers
                // index it by ALIGN_PARENT_TOP or ALIGN_PARENT_BOTTOM.
                return ((RelativeLayout.LayoutParams) child.getLayoutParams()).getRules();
            }
        }
        throw new AssertionError(text + " not shown");
    }

    @Test
    public void nativeBannerShowsFirstAtTopOrBottom() {
        launch();
        // The third field sets the edge: -1 puts the banner at the top and 1 at the bottom.
        send(12, "0,0,-1");
        assertTrue(screen().contains(NATIVE));
        assertFalse(screen().contains(SDK));
        assertNotEquals(0, placeOf(NATIVE)[RelativeLayout.ALIGN_PARENT_TOP]);
        send(12, "0,0,1");
        assertNotEquals(0, placeOf(NATIVE)[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals("Y", ask(36));
        assertEquals("Y", ask(57));
        // With a native banner up, code 102 answers a second number of 56 dp in pixels.
        assertEquals("{100," + ConvertUtils.dip2px(56) + "}", ask(102));
    }

    @Test
    public void sdkBannerWhenNoNativeOrByPriority() {
        // a native banner must be of type 2
        VivoAdManager.setFill(1, true, true);
        launch();
        send(12, "0,0,-1");
        assertTrue(screen().contains(SDK));
        assertFalse(screen().contains(NATIVE));
        assertNotEquals(0, placeOf(SDK)[RelativeLayout.ALIGN_PARENT_TOP]);
        // The SDK banner's height answer is a plain 50, not converted from dp.
        assertEquals("{100,50}", ask(102));

        // newProcess restores the type 2 native fill, so here only the SDK-first priority keeps
        // the native banner off.
        newProcessAndLaunch("SDK|NATIVE");
        send(12, "0,0,1");
        assertTrue(screen().contains(SDK));
        assertFalse(screen().contains(NATIVE));
    }

    private void newProcessAndLaunch(final String priority) {
        try {
            // newProcess declares Exception, so any failure is rethrown as a test failure.
            newProcess();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        launch(s -> s.setBanOriginPriority(priority));
    }

    @Test
    public void hideBannerAndNoBannerAnswers() {
        launch();
        send(12, "0,0,1");
        send(13, null);
        assertFalse(screen().contains(NATIVE));
        assertEquals("N", ask(36));
        // After code 13 the height answer drops from 56 dp to 55 dp.
        assertEquals("{100," + ConvertUtils.dip2px(55) + "}", ask(102));
    }

    @Test
    public void closedBannerWaitsThirtySeconds() {
        launch();
        send(12, "0,0,1");
        click("关闭");
        assertFalse(screen().contains(NATIVE));
        idle(29000);
        // At 29 s after the close a show request is refused; one more second ends the 30 s wait.
        send(12, "0,0,1");
        assertEquals("N", ask(36));
        idle(1000);
        send(12, "0,0,1");
        assertTrue(screen().contains(NATIVE));

        // the SDK banner's own close starts the same wait
        newProcessAndLaunch("SDK");
        send(12, "0,0,1");
        click("关闭");
        send(12, "0,0,1");
        assertEquals("N", ask(36));
    }

    @Test
    public void nativeBannerRefreshesOnItsTimer() {
        launch();
        // split gives one piece more than there are load lines, but only the difference between
        // the two counts is checked.
        int loads = logs("VivoNativeAd").split("load native-banner").length;
        // 45 s of main-looper time brings exactly one more native banner load.
        idle(45000);
        assertEquals(loads + 1, logs("VivoNativeAd").split("load native-banner").length);
    }

    @Test
    public void nativeBannerWithoutIconShowsItsImage() {
        // Type 2 with an image but no icon.
        VivoAdManager.setFill(2, false, true);
        launch();
        send(12, "0,0,1");
        assertEquals("Y", ask(36));
        assertFalse(screen().contains(NATIVE));
        // The banner's own text is gone and only the 广告 label shows as a text of its own.
        assertTrue(screen().contains("|广告|"));
    }
}

/*
 * Tests interstitials asked for by code 31, code 135 and the ad levels: the native one's close
 * countdown, which codes and parameters show one, the fall back from native to SDK by native type,
 * the promo on each sixth request, the minimum interval, the 90-second away rule for the resume
 * and play-button levels, and what a promo click opens. Each test starts from the zeroed state
 * newProcess sets.
 */
package com.fenvabex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvabex.jni.AdUtils;
import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InterstitialTest extends AppTestBase {
    /**
     * Text each interstitial renders, so screen() tells which one is up.
     */
    private static final String NATIVE = "示例广告 native-inter-placeholder";
    private static final String SDK = "插屏广告 sdk-inter-placeholder";
    private static final String PROMO = "示例新游";

    /**
     * Starts as a new process with a different native fill: its type, and whether an icon and an
     * image come back.
     */
    private void relaunch(int nativeType, boolean icon, boolean image) throws Exception {
        newProcess();
        VivoAdManager.setFill(nativeType, icon, image);
        launch();
    }

    @Test
    public void nativeInterstitialLocksItsCloseForTheCountdown() {
        launch();
        send(31, "0");
        // The trailing | shows the title is a text of its own; the countdown starts at 3.
        assertTrue(screen().contains(NATIVE + "|"));
        assertTrue(screen().contains("|3|"));
        idle(1000);
        // After 1 s the close view reads 2, so find locates it by that text.
        View close = find(game.get().getWindow().getDecorView(), "2");
        assertFalse(close.isClickable());
        idle(2000);
        // At 3 s the text is empty, so the click below finds the close view by its description.
        assertEquals("", ((TextView) close).getText().toString());
        assertTrue(close.isClickable());
        click("关闭");
        assertFalse(screen().contains(NATIVE));
    }

    @Test
    public void codesAndLevelsShowAnInterstitialBut31With1Or2() {
        launch();
        // Parameters 1 and 2 on code 31 show nothing, while 0 and null do.
        send(31, "1");
        send(31, "2");
        assertFalse(screen().contains(NATIVE));
        String[] levels = {"LEVEL_PICTURE", "LEVEL_LOADING_IN_GAME", "LEVEL_LOADING_OUT_GAME"};
        // Rounds 0 and 1 send codes 31 and 135; rounds 2 to 4 use the three levels, each ad closed
        // before the next.
        for (int i = 0; i < 5; i++) {
            if (i < 2) {
                send(i == 0 ? 31 : 135, null);
            } else {
                AdUtils.showChartboost(levels[i - 2]);
                // The same 200 ms that send allows a code.
                idle(200);
            }
            assertTrue(String.valueOf(i), screen().contains(NATIVE));
            closeAd();
        }
    }

    @Test
    public void nativeRendersByTypeElseTheSdkOneShows() throws Exception {
        // type 1 and type 2 without icon: the image; type 2 with neither, or another type: closed
        Object[][] fills = {{1, false, true, true}, {2, false, true, true}, {2, false, false, false}, {3, true, true, false}};
        // Each row is type, icon, image and whether the native ad shows; where it does not, the
        // SDK interstitial must show instead.
        for (Object[] fill : fills) {
            relaunch((Integer) fill[0], (Boolean) fill[1], (Boolean) fill[2]);
            send(31, null);
            // The native ad is spotted by its label alone, since its title never shows with these
            // fills.
            boolean nativeShown = screen().contains("|广告|");
            assertEquals(fill[0] + "," + fill[2], fill[3], nativeShown);
            assertEquals(!nativeShown, screen().contains(SDK));
            assertFalse(screen().contains(NATIVE));
        }
    }

    /**
     * Five interstitials, then the promo on the sixth request.
     */
    private void showPromo() {
        // Requests 1 to 5 each show a normal interstitial, which is then closed.
        for (int i = 1; i <= 5; i++) {
            send(31, null);
            assertFalse(screen().contains(PROMO));
            closeAd();
        }
        send(31, null);
        assertTrue(screen().contains(PROMO));
        assertFalse(screen().contains(NATIVE));
    }

    @Test
    public void everySixthRequestShowsThePromo() {
        launch();
        showPromo();
        click("关闭");
        // Requests 7 to 11 show no promo and request 12 does, so it comes on each multiple of six.
        for (int i = 7; i <= 12; i++) {
            send(31, null);
            assertEquals(i == 12, screen().contains(PROMO));
            closeAd();
        }
    }

    @Test
    public void interstitialsKeepTheirInterval() throws Exception {
        // Interval 1: a request within a second of the last close shows nothing.
        launch(s -> s.setInterNatiInterval(1));
        send(31, null);
        closeAd();
        send(31, null);
        assertFalse(screen().contains(NATIVE));
        // Real time, not looper time, so this sleep is what lets the interval pass.
        Thread.sleep(1000);
        send(31, null);
        assertTrue(screen().contains(NATIVE));
    }

    @Test
    public void resumeShowsOnlyAfter90SecondsAway() {
        launch();
        // background pauses, stops, idles the time given and resumes; 85 s away is under the 90 s
        // rule.
        background(85000);
        AdUtils.showChartboost("LEVEL_RESUME");
        idle(100);
        assertFalse(screen().contains(NATIVE));
        // 91 s away passes the rule, so the resume level shows.
        background(91000);
        AdUtils.showChartboost("LEVEL_RESUME");
        idle(100);
        assertTrue(screen().contains(NATIVE));
    }

    @Test
    public void playButtonNeverOnTheFirstOpen() throws Exception {
        launch();
        // On the first open the play button shows nothing even after 91 s away.
        background(91000);
        AdUtils.showChartboost("LEVEL_CLICK_PLAY_BUTTON");
        idle(100);
        assertFalse(screen().contains(NATIVE));

        // Destroying the activity and resetting statics makes a second open, since the opened flag
        // stays in SharedPreferences.
        game.pause().stop().destroy();
        newProcess();
        launch();
        background(85000);
        AdUtils.showChartboost("LEVEL_CLICK_PLAY_BUTTON");
        idle(100);
        assertFalse(screen().contains(NATIVE));
        background(91000);
        AdUtils.showChartboost("LEVEL_CLICK_PLAY_BUTTON");
        idle(100);
        assertTrue(screen().contains(NATIVE));
    }

    @Test
    public void promoClickOpensTheStoreThenTheRecommendedAdOnce() {
        launch();
        showPromo();
        // The download button opens the promoted game's store page and closes the promo.
        click("立即下载");
        Intent store = shadowOf(game.get()).getNextStartedActivity();
        assertEquals("market://details?id=com.fenvabex.other", store.getDataString());
        assertFalse(screen().contains(PROMO));
        background(1000);
        // The promo's ad shows on the next return to the game, and only on that one.
        assertTrue(screen().contains("示例广告 promo-inter-placeholder"));
        closeAd();
        background(1000);
        assertFalse(screen().contains("promo-inter-placeholder"));
    }
}

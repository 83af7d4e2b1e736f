/*
 * Checks code 51, which asks for a rewarded ad, and code 52, whose answer tells whether one is
 * ready. Each test launches the game and may change fill through the static VivoAdManager.setFill.
 * It then sends a parameter such as "a|138" and checks the ordered callbacks, the video plays in
 * the log, the screen text and the latest toast.
 */
package com.fenvabex;

import android.app.Application;

import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RewardedTest extends AppTestBase {
    /**
     * The ordered callbacks of a rewarded show that ends in a reward.
     */
    private static final List<String> REWARDED = Arrays.asList("0,3,54", "0,3,53", "0,3,55");

    private int videosPlayed() {
        // VideoAdResponse logs "play <posId>" once per play, so two plays split into three pieces,
        // giving 2; an empty log gives one piece, giving 0.
        return logs("VideoAdResponse").split("play ").length - 1;
    }

    @Test
    public void rewardedVideoRewardsThenShowsTheCompletePage() {
        launch();
        send(51, "a|138");
        assertEquals(REWARDED, callbacks());
        assertEquals(1, videosPlayed());
        assertTrue(screen().contains("示例广告 video-complete-inter-placeholder"));
    }

    @Test
    public void code51TakesTypes138To140AndOneFieldByV2() {
        launch();
        for (String param : new String[]{"a|139", "a|140"}) {
            send(51, param);
        }
        assertEquals(2, videosPlayed());
        for (String param : new String[]{"a|141", "a|x", "", null}) {
            send(51, param);
        }
        assertEquals(2, videosPlayed());
        assertFalse(screen().contains("native-inter-placeholder"));

        send(51, "a");
        assertEquals(2, videosPlayed());
        assertTrue(screen().contains("示例广告 native-inter-placeholder"));

        Application app = RuntimeEnvironment.getApplication();
        // Setting NATIVE_IS_V2 to "true" in the package meta-data makes a one-field send play a
        // video, raising the count from 2 to 3.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("NATIVE_IS_V2", "true");
        send(51, "a");
        assertEquals(3, videosPlayed());
    }

    @Test
    public void fallsBackFromVideoToNativeToSdkThenToasts() {
        launch();
        // what is used now is not loaded again
        VivoAdManager.setFill(0, false, false);
        send(51, "a|138");
        assertEquals(1, videosPlayed());
        send(51, "a|138");
        assertTrue(screen().contains("示例广告 rewarded-native-inter-placeholder"));
        // The first three callbacks are the full video show; "0,3,53" and "0,3,54" then come from
        // the native fallback, with no closing "0,3,55" until closeAd.
        assertEquals(Arrays.asList("0,3,54", "0,3,53", "0,3,55", "0,3,53", "0,3,54"), callbacks());
        closeAd();
        send(51, "a|138");
        assertTrue(screen().contains("插屏广告 rewarded-sdk-inter-placeholder"));
        click("关闭");
        assertEquals("0,3,55", callbacks().get(callbacks().size() - 1));
        send(51, "a|138");
        // With nothing left to show, the send only toasts, and offline() turns the toast into the
        // network error.
        assertEquals("正在获取...", ShadowToast.getTextOfLatestToast());
        offline();
        send(51, "a|138");
        assertEquals("网络错误，请连接网络后重试。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAdClosedBeforeItsClickReloadAnswersRewardsNothing() {
        launch();
        VivoAdManager.setFill(0, false, false);
        send(51, "a|138");
        send(51, "a|138");
        idle(5000);
        VivoAdManager.setFill(2, true, false);
        find(game.get().getWindow().getDecorView(), "点击下载").performClick();
        find(game.get().getWindow().getDecorView(), "关闭").performClick();
        // These 200 ms let answers posted by the click's reload run, so a late reward callback
        // would show in the list; only "0,3,122" and the closing "0,3,55" appear.
        idle(200);
        assertEquals(Arrays.asList("0,3,54", "0,3,53", "0,3,55", "0,3,53", "0,3,54", "0,3,122", "0,3,55"),
                callbacks());
    }

    @Test
    public void rewardIsFreeBeforeTheConfiguredHours() {
        launch(s -> s.setGetFreeEffectCountdown(1));
        send(51, "a|138");
        assertEquals(REWARDED, callbacks());
        assertEquals(0, videosPlayed());
    }

    @Test
    public void rewardedReadyAnswers() {
        VivoAdManager.setFill(0, false, false);
        launch();
        // With no fill at launch the answer is "0"; fill plus a send makes it "1"; going offline
        // makes it "0" again.
        assertEquals("0", ask(52));
        VivoAdManager.setFill(2, true, false);
        send(51, "a|138");
        assertEquals("1", ask(52));
        offline();
        assertEquals("0", ask(52));
    }
}

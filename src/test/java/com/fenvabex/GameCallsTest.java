/*
 * Tests the game's remaining calls: the loads made at launch and a level call, the answers to
 * codes 105 and 136 and the channel handler, code 2 building a mail chooser, the back key's exit
 * dialog, and the lifecycle and code 35 reaching the ads.
 */
package com.fenvabex;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.fenvabex.jni.AdUtils;
import com.fenvabex.jni.JNICNChannelHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameCallsTest extends AppTestBase {
    @Test
    public void gameActivityLoadsEveryAdFromItsPosition() {
        launch();
        // Each ad type logs under its own tag, so the four logs are joined and one search covers
        // every position.
        String requests = logs("VivoVideoAd") + logs("VivoNativeAd") + logs("VivoInterstitialAd") + logs("VivoBannerAd");
        for (String position : new String[]{"rewarded-video", "rewarded-native-inter", "rewarded-sdk-inter",
                "native-inter", "video-complete-inter", "promo-inter", "sdk-inter", "native-banner", "sdk-banner"}) {
            assertTrue(position, requests.contains("load " + position + "-placeholder"));
        }
        // No idle follows, so the interstitial must be on screen as soon as the call returns.
        AdUtils.showChartboost("LEVEL_PICTURE");
        assertTrue(screen().contains("示例广告 native-inter-placeholder"));
    }

    @Test
    public void otherAnswers() {
        // Set before launch; code 105 must answer exactly this value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3");
        launch();
        assertEquals("a1b2c3", ask(105));
        assertEquals("Y", ask(136));
        // The answer is Y only because launch set a handler; with none the static entry answers N.
        assertEquals("Y", JNICNChannelHandler.isMoreGameButtonEnabled());
    }

    private Intent mail() {
        // The activity starts a chooser whose EXTRA_INTENT holds the send intent, as
        // Intent.createChooser builds it.
        Intent chooser = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        return mail;
    }

    @Test
    public void mailWithAttachmentReplacesTheStoreLink() {
        File shot = new File(launch().getFilesDir(), "shot.png");
        // Code 2's parameter splits on | into recipient, subject, text and an optional file path.
        send(2, "me@game.cn|Help|Play it at https://play.google.com/store/apps/x|" + shot);
        Intent mail = mail();
        assertArrayEquals(new String[]{"me@game.cn"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Help", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // With an attachment, the store link is swapped for a fixed message while the text before
        // it stays.
        assertEquals("Play it at 请打开“软件商店”搜索 “Fenvabex”。", mail.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus .vivofileprovider, the one WJUtils.sendMail asks
        // FileProvider for.
        assertEquals("com.fenvabex.vivofileprovider", uri.getAuthority());

        // without a link, the text is replaced whole
        send(2, "me@game.cn|Help|Hello|" + shot);
        assertEquals("请打开“软件商店”搜索 “Fenvabex”。", mail().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mailFieldsSplitWithoutAttachment() {
        launch();
        // An empty first field and no fourth field: no recipients, no attachment, and the link is
        // left as written.
        send(2, "|Help|Play it at https://play.google.com/store/apps/x");
        Intent mail = mail();
        // An empty recipient field leaves EXTRA_EMAIL unset rather than holding an empty address.
        assertNull(mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Help", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Play it at https://play.google.com/store/apps/x", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(mail.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backKeyAsksTheExitDialog() {
        launch();
        game.get().onBackPressed();
        // The back key opens the exit dialog instead of finishing at once.
        assertTrue(screen().contains("确定要退出游戏吗？"));
        click("取消");
        // Cancel closes the dialog and leaves the activity running.
        assertFalse(game.get().isFinishing());
        game.get().onBackPressed();
        click("退出");
        assertTrue(game.get().isFinishing());
    }

    @Test
    public void lifecycleReachesTheAdsAndCode35DestroysThem() {
        launch();
        send(12, "0,0,1");
        // Pausing the activity must reach the video ad, which logs onPause.
        game.pause();
        assertTrue(logs("VivoVideoAd").contains("onPause"));
        game.resume();

        assertEquals("Y", ask(36));
        // Code 52 answers 1 while the banner from code 12 exists and 0 once code 35 has destroyed
        // the ads.
        assertEquals("1", ask(52));
        send(35, null);
        assertEquals("N", ask(36));
        assertEquals("0", ask(52));
        assertTrue(logs("VivoBannerAd").contains("destroy"));
    }
}

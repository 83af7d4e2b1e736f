/*
 * Covers start-up: SDK initialisation when the application starts, the launcher splash under
 * several priorities, and the file provider. Splash tests build either VIVOSplashActivity or the
 * Splash subclass, whose static priority and countdown replace the default splash settings. They
 * advance the main looper with idle and count game starts with startedGames. Each test sets the
 * statics it relies on before building the activity; apiOrUnknownSplashGoesOnAtOnce sets only
 * priority.
 */
package com.fenvabex;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.fenvabex.ads.vivo.VIVOSplashActivity;
import com.fenvabex.fm.ads.mg.AdParamInfo;
import com.fenvabex.libconfig.ModuleManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartUpTest extends AppTestBase {
    /**
     * The launcher with other splash settings.
     */
    public static class Splash extends VIVOSplashActivity {
        static String priority;
        static int countdown;

        @Override
        protected AdParamInfo buildDefaultParam() {
            AdParamInfo params = super.buildDefaultParam();
            params.getChannelManageInfo().setSplashOriginPriority(priority);
            params.getChannelManageInfo().setSplashCloseCountdown(countdown);
            return params;
        }
    }

    @Test
    public void appStartInitialisesBothSdksAndWithoutIapIdOnlyLogs() throws Exception {
        // Both inits are already logged even though the test body has started nothing.
        assertTrue(logs("VivoUnionSDK").contains("initSdk iap-app-placeholder"));
        assertTrue(logs("VivoAdManager").contains("init ad-app-placeholder"));

        Application app = RuntimeEnvironment.getApplication();
        // With VIVO_IAP_APP_ID removed, a second initIap adds no initSdk line, so the log stays at
        // one line, and the failure is logged under "fenvabex".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("VIVO_IAP_APP_ID");
        ModuleManager.getInstance().initIap(app);
        assertEquals(1, logs("VivoUnionSDK").split("\n").length);
        assertTrue(logs("fenvabex").contains("init failed param is null"));
    }

    private static String texts(ActivityController<?> splash) {
        StringBuilder sb = new StringBuilder();
        texts(splash.get().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static int startedGames(ActivityController<?> splash) {
        int count = 0;
        // getNextStartedActivity takes each intent off the queue, so a count covers only starts
        // since the previous call, and every start must target AppActivity.
        for (Intent next; (next = shadowOf(splash.get()).getNextStartedActivity()) != null; count++) {
            assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        }
        return count;
    }

    @Test
    public void launcherShowsTheSdkSplashThenTheGameOnce() {
        ActivityController<VIVOSplashActivity> splash = Robolectric.buildActivity(VIVOSplashActivity.class).setup();
        idle(200);
        assertTrue(texts(splash).contains("开屏广告 sdk-splash-placeholder"));
        assertEquals(0, startedGames(splash));
        // Within the next ten seconds the game starts exactly once and the splash finishes.
        idle(10000);
        assertEquals(1, startedGames(splash));
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void nativeSplashCountsDownThenGoesOn() {
        Splash.priority = "NATIVE";
        Splash.countdown = 3;
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        idle(100);
        assertTrue(texts(splash).contains("示例广告 native-splash-placeholder"));
        // A countdown of 3 shows "跳过 3", then "跳过 2" one second later, and the game has not
        // started yet.
        assertTrue(texts(splash).contains("跳过 3"));
        idle(1000);
        assertTrue(texts(splash).contains("跳过 2"));
        assertEquals(0, startedGames(splash));
        idle(10000);
        assertEquals(1, startedGames(splash));
    }

    @Test
    public void nativeSplashNotSeenWithinFiveSecondsGoesOnOnce() {
        Splash.priority = "NATIVE";
        Splash.countdown = 10;
        // created but never visible
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).create().start().resume();
        // Without visible(), the ad is never seen: at 4.9 s nothing has started, by 5.1 s the game
        // has, and the last check of 0 shows it never starts a second time.
        idle(4900);
        assertEquals(0, startedGames(splash));
        idle(200);
        assertEquals(1, startedGames(splash));
        idle(10000);
        assertEquals(0, startedGames(splash));
    }

    @Test
    public void apiOrUnknownSplashGoesOnAtOnce() {
        for (String priority : new String[]{"API", "OTHER"}) {
            Splash.priority = priority;
            ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
            // API and unknown priorities start the game during setup, with no idle, and show no
            // text containing "广告".
            assertEquals(1, startedGames(splash));
            assertFalse(texts(splash).contains("广告"));
        }
    }

    @Test
    public void fileProviderServesTheAppsFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "shot.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("score 42".getBytes("UTF-8"));
        }
        // Reading the file back through the content resolver shows that this authority resolves to
        // a provider serving files under getFilesDir.
        Uri uri = FileProvider.getUriForFile(app, "com.fenvabex.vivofileprovider", file);
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("score 42", new Scanner(in, "UTF-8").nextLine());
        }
        // Serving the file starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

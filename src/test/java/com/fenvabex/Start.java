/*
 * Drives the app by hand: run fixes ANDROID_ID, builds the launcher splash and polls it until it
 * starts an activity. It then builds AppActivity from that intent into the inherited game field,
 * and only after that reads standard input. Each line goes through send, which dispatches on its
 * first word, and then through shows, which reads game, the latest toast and the pending intent. A
 * line whose handling throws is printed as an error and the loop goes on.
 */
package com.fenvabex;

import android.content.Intent;
import android.provider.Settings;

import com.fenvabex.ads.vivo.VIVOSplashActivity;
import com.fenvabex.jni.AdUtils;
import com.fenvabex.jni.JNICNChannelHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import wj.utils.WJUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app under Robolectric, with the host's part and the game's: launches the launcher, lets the
 * splash finish, starts the game activity, then sends each line of standard input to the app:
 * "CODE PARAM", "RET CODE PARAM", "LEVEL NAME", "MOREGAME", "BACK", "PAUSE", "RESUME",
 * "WAIT SECONDS", "CLICK TEXT". After each line it prints what shows.
 */
public class Start extends AppTestBase {
    @Test
    public void run() throws Exception {
        // the device's id, as a device has one
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        VIVOSplashActivity splash = Robolectric.buildActivity(VIVOSplashActivity.class, launcher).setup().get();
        Intent next = null;
        // At most ten one-second steps; if the splash has started nothing by then, next stays null
        // and the line after the loop throws, ending the run.
        for (int i = 0; i < 10 && next == null; i++) {
            idle(1000);
            StringBuilder sb = new StringBuilder("|");
            texts(splash.getWindow().getDecorView(), sb);
            System.out.println("splash shows: " + sb);
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("splash goes on to " + next.getComponent().getClassName());
        game = Robolectric.buildActivity(AppActivity.class, next).setup();
        // Runs the game's posted startup work before the first input line is read.
        ShadowLooper.idleMainLooper();
        System.out.println("ready: the app's files are in " + game.get().getFilesDir() + "; type a line");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            // The limit of 2 keeps the parameter whole: "RET 52 a b" gives "RET" and "52 a b", and
            // "51 a|138" gives code 51 with "a|138".
            String[] w = line.trim().split(" ", 2);
            if (w[0].isEmpty()) {
                continue;
            }
            try {
                send(w[0], w.length > 1 ? w[1] : null);
                // a short while, e.g. for the banner's 100 ms delay
                idle(200);
            } catch (Exception | AssertionError e) {
                System.out.println("error: " + e);
            }
            System.out.println("shows: " + shows());
        }
    }

    /**
     * Any word that is not a keyword must be a numeric code: "abc" throws NumberFormatException,
     * and RET or WAIT without an argument also throws; both are caught in run.
     */
    private void send(String command, String arg) {
        switch (command) {
            case "RET":
                String[] codeParam = arg.split(" ", 2);
                System.out.println("answer: " + WJUtils.call_java_ret_string(Integer.parseInt(codeParam[0]),
                        codeParam.length > 1 ? codeParam[1] : null));
                break;
            case "LEVEL":
                AdUtils.showChartboost(arg);
                break;
            case "MOREGAME":
                System.out.println("answer: " + JNICNChannelHandler.isMoreGameButtonEnabled());
                break;
            case "BACK":
                game.get().onBackPressed();
                break;
            case "PAUSE":
                game.pause().stop();
                break;
            case "RESUME":
                // PAUSE leaves the activity stopped, so RESUME restarts it before resuming it.
                game.restart().resume();
                break;
            case "WAIT":
                ShadowLooper.idleMainLooper(Long.parseLong(arg), TimeUnit.SECONDS);
                break;
            case "CLICK":
                click(arg);
                break;
            default:
                WJUtils.call_java(Integer.parseInt(command), arg);
        }
    }

    private String shows() {
        StringBuilder sb = new StringBuilder(screen());
        sb.append(" toast: ").append(ShadowToast.getTextOfLatestToast());
        // peek leaves the intent queued, so it keeps showing on later lines; an intent carrying
        // EXTRA_INTENT, such as a chooser, is shown by its inner intent.
        Intent intent = shadowOf(game.get()).peekNextStartedActivity();
        if (intent != null && intent.hasExtra(Intent.EXTRA_INTENT)) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        sb.append(" intent: ").append(intent == null ? null : intent + " " + intent.getExtras());
        sb.append(game.get().isFinishing() ? " (game finished)" : "");
        return sb.toString();
    }
}

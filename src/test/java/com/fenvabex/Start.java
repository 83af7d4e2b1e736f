package com.fenvabex;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvabex.ads.vivo.VIVOSplashActivity;
import com.fenvabex.jni.AdUtils;
import com.fenvabex.jni.JNICNChannelHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import wj.utils.WJUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app under Robolectric, with the host's part and the game's: launches the launcher, lets the
 * splash finish, starts the game activity, then sends each line of standard input to the app:
 * "CODE PARAM", "RET CODE PARAM", "LEVEL NAME", "MOREGAME", "BACK", "PAUSE", "RESUME",
 * "WAIT SECONDS", "CLICK TEXT". After each line it prints what shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private ActivityController<AppActivity> game;

    @Test
    public void run() throws Exception {
        // the device's id, as a device has one
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        VIVOSplashActivity splash = Robolectric.buildActivity(VIVOSplashActivity.class, launcher).setup().get();
        Intent next = null;
        for (int i = 0; i < 10 && next == null; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            System.out.println("splash shows: " + texts(splash.getWindow().getDecorView()));
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("splash goes on to " + next.getComponent().getClassName());
        game = Robolectric.buildActivity(AppActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        System.out.println("ready: type a line");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" ", 3);
            if (w[0].isEmpty()) {
                continue;
            }
            try {
                send(w);
                // a short while, e.g. for the banner's 100 ms delay
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            System.out.println("shows: " + shows());
        }
    }

    private void send(String[] w) {
        String arg = w.length > 1 ? w[1] : null;
        switch (w[0]) {
            case "RET":
                System.out.println("answer: " + WJUtils.call_java_ret_string(Integer.parseInt(arg), w.length > 2 ? w[2] : null));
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
                game.restart().resume();
                break;
            case "WAIT":
                ShadowLooper.idleMainLooper(Long.parseLong(arg), TimeUnit.SECONDS);
                break;
            case "CLICK":
                String text = line(w, 1);
                View view = find(game.get().getWindow().getDecorView(), text);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (view == null && dialog != null && dialog.isShowing()) {
                    view = find(dialog.getWindow().getDecorView(), text);
                }
                System.out.println(view != null && view.performClick() ? "clicked" : "nothing to click");
                break;
            default:
                WJUtils.call_java(Integer.parseInt(w[0]), line(w, 1));
        }
    }

    private static String line(String[] w, int from) {
        return w.length > from ? String.join(" ", java.util.Arrays.copyOfRange(w, from, w.length)) : null;
    }

    private String shows() {
        StringBuilder sb = new StringBuilder(texts(game.get().getWindow().getDecorView()).toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append(" dialog: ").append(texts(dialog.getWindow().getDecorView()));
        }
        sb.append(" toast: ").append(ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(game.get()).peekNextStartedActivity();
        if (intent != null && intent.hasExtra(Intent.EXTRA_INTENT)) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        sb.append(" intent: ").append(intent == null ? null : intent + " " + intent.getExtras());
        sb.append(game.get().isFinishing() ? " (game finished)" : "");
        return sb.toString();
    }

    /**
     * The texts of the visible views under root, with a view's description where it has no text.
     */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (!root.isShown()) {
            return texts;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        } else if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        } else if (root.getContentDescription() != null) {
            texts.add(root.getContentDescription().toString());
        }
        return texts;
    }

    private static View find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        boolean match = root instanceof TextView && text.equals(((TextView) root).getText().toString())
                || text.equals(String.valueOf(root.getContentDescription()));
        return match ? root : null;
    }
}

package com.fenvabex;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvabex.ads.vivo.VIVOExecutor;
import com.fenvabex.fm.ads.mg.AdParamInfo;
import com.fenvabex.jni.AdUtils;
import com.fenvabex.libconfig.ModuleManager;
import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import wj.utils.ExposureCounter;
import wj.utils.GameNative;
import wj.utils.WJUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game activity as the app does and plays the game's part. The app keeps one executor
 * and its JNI listeners for the whole process; each test starts as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<AppActivity> game;

    @Before
    public void newProcess() throws Exception {
        set(ModuleManager.getInstance(), ModuleManager.class, "adsImp", null);
        Field listeners = AdUtils.class.getDeclaredField("sListeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear();
        // FileProvider keeps each authority's folders, which are the last test's
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        set(null, ExposureCounter.class, "sShowCount", 0);
        set(null, ExposureCounter.class, "sLastShowTime", 0L);
        GameNative.callbacks().clear();
        VivoAdManager.setFill(2, true, false);
    }

    protected AppActivity launch() {
        return launch(null);
    }

    /**
     * Starts the game with the executor's settings changed as given.
     */
    protected AppActivity launch(final Consumer<AdParamInfo.ChannelManageInfo> settings) {
        game = Robolectric.buildActivity(AppActivity.class);
        if (settings != null) {
            set(ModuleManager.getInstance(), ModuleManager.class, "adsImp", new VIVOExecutor(game.get()) {
                @Override
                protected AdParamInfo buildDefaultParam() {
                    AdParamInfo params = super.buildDefaultParam();
                    settings.accept(params.getChannelManageInfo());
                    return params;
                }
            });
        }
        game.setup();
        idle(100);
        return game.get();
    }

    protected static void set(Object target, Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends an action code as the game does, and lets it run.
     */
    protected static void send(int code, String param) {
        WJUtils.call_java(code, param);
        idle(200);
    }

    /**
     * Away from the game for a while, as Android pauses and resumes it.
     */
    protected void background(long ms) {
        game.pause().stop();
        idle(ms);
        game.restart().resume();
        idle(100);
    }

    protected static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    protected static String ask(int code) {
        return WJUtils.call_java_ret_string(code, null);
    }

    /**
     * What was logged under tag, a line each.
     */
    protected static String logs(String tag) {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    protected static List<String> callbacks() {
        return GameNative.callbacks();
    }

    /**
     * The texts of what shows over the game, and of an open dialog.
     */
    protected String screen() {
        StringBuilder sb = new StringBuilder("|");
        texts(game.get().getWindow().getDecorView(), sb);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    protected static void texts(View view, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /**
     * Taps the visible view with this text or description, the topmost first; a view that is not
     * clickable is not clicked.
     */
    protected void click(String text) {
        View view = find(game.get().getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            view = find(dialog.getWindow().getDecorView(), text);
        }
        if (view == null || !view.isClickable() || !view.performClick()) {
            throw new AssertionError("nothing to click: " + text + " in " + screen());
        }
        idle(100);
    }

    /**
     * Closes what shows once a native interstitial's close countdown (at most 5 s) has run out.
     */
    protected void closeAd() {
        idle(5000);
        click("关闭");
    }

    protected static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        boolean match = view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(view.getContentDescription()));
        return match ? view : null;
    }
}

package wj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;

import com.fenvabex.utils.AppInfoUtils;

import java.io.File;

/**
 * The game's Java side: the game sends action codes through {@link #call_java} and
 * {@link #call_java_ret_string}, and gets its callbacks through {@link #call_cpp_back}.
 * A channel extends it and answers the codes it knows.
 */
public abstract class WJUtils {
    private static final String PREFS = "wj_utils";
    private static WJUtils sInstance;

    private WJUtilsInterface mInterface;
    private boolean mFirstOpen;
    /**
     * When the activity last resumed and paused, in ms since boot; set before the hooks run.
     */
    protected long onResumeTime, onPausedTime;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onHandleMessage(msg);
        }
    };

    public static WJUtils getInstance() {
        return sInstance;
    }

    public WJUtilsInterface getInterface() {
        return mInterface;
    }

    public Activity getActivity() {
        return mInterface.getActivity();
    }

    public void start(WJUtilsInterface pactivity) {
        sInstance = this;
        mInterface = pactivity;
        SharedPreferences sp = getActivity().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        mFirstOpen = !sp.getBoolean("opened", false);
        sp.edit().putBoolean("opened", true).apply();
        onActivityCreate();
    }

    /**
     * The game's entry for an action code; onHandleMessage takes it on the main looper.
     */
    public static void call_java(int actionType, String param) {
        if (sInstance == null) {
            return;
        }
        Message msg = sInstance.mHandler.obtainMessage(actionType);
        Bundle data = new Bundle();
        data.putString("param", param);
        msg.setData(data);
        msg.sendToTarget();
    }

    /**
     * The game's entry for a code that wants an answer at once.
     */
    public static String call_java_ret_string(int actionType, String param) {
        return sInstance == null ? null : sInstance.onHandleRetStringMessage(actionType, param);
    }

    /**
     * Hands a callback to the game's native side.
     */
    public static void call_cpp_back(int type, String param, int code) {
        GameNative.onCallback(type, param, code);
    }

    /**
     * @return 是否已处理
     */
    protected boolean onHandleMessage(Message msg) {
        return false;
    }

    protected String onHandleRetStringMessage(int actiontype, String param) {
        return null;
    }

    /**
     * True through the app's first run only.
     */
    public boolean isFirstOpen() {
        return mFirstOpen;
    }

    /**
     * The NATIVE_IS_V2 meta-data; false when absent.
     */
    public boolean nativeIsV2() {
        return Boolean.parseBoolean(AppInfoUtils.getMetaDataString("NATIVE_IS_V2"));
    }

    protected boolean canExitGame() {
        return true;
    }

    protected void exitGame() {
        getActivity().finish();
    }

    public void onBackPressed() {
        if (canExitGame()) {
            exitGame();
        }
    }

    /**
     * Opens a mail app; an attachment is served through VivoFileProvider's authority.
     */
    public static void sendMail(String[] to, String sub, String text, String filePath) {
        Activity act = sInstance.getActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, sub);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (filePath != null) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(act,
                    act.getPackageName() + ".vivofileprovider", new File(filePath)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        act.startActivity(Intent.createChooser(intent, null));
    }

    public void onStart() {
        onActivityStart();
    }

    public void onStop() {
        onActivityStop();
    }

    public void onPause() {
        onPausedTime = SystemClock.elapsedRealtime();
        onActivityPause();
    }

    public void onResume() {
        onResumeTime = SystemClock.elapsedRealtime();
        onActivityResume();
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    protected abstract void onActivityCreate();

    protected abstract void onActivityStart();

    protected abstract void onActivityStop();

    protected abstract void onActivityPause();

    protected abstract void onActivityResume();

    public abstract void registerNotification();

    public abstract void extractObbFile();

    public abstract void registerIap();

    public abstract void unRegisterIap();

    protected abstract void requestIap(String productId);

    protected abstract String getPlatformMoreGameUrl();

    public abstract String getStoreName();

    public abstract String getPlatformName();
}

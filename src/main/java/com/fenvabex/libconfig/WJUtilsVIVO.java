/*
 * Adapts the WJUtils bridge to the Vivo channel. start stores the host activity, registers this
 * object as the ad JNI listener and installs the channel handler, then creates the ad executor
 * through ModuleManager. Later lifecycle callbacks, interstitial triggers and numbered action
 * messages reach that same executor, and the lifecycle and message paths check isSupportAd first.
 * Action codes come in through onHandleMessage for commands and onHandleRetStringMessage for
 * queries that return a string; codes not handled here go to the superclass. Exit goes through the
 * IAP SDK's exit dialog, and the purchase hooks are empty.
 */
package com.fenvabex.libconfig;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.fenvabex.ads.vivo.VivoJNIChannelHandler;
import com.fenvabex.jni.AdUtils;
import com.fenvabex.jni.ChartboostLevel;
import com.fenvabex.jni.JNIAdHandler;
import com.fenvabex.jni.JNICNChannelHandler;
import com.fenvabex.libiap.IExitCallBack;
import com.fenvabex.utils.AppInfoUtils;
import com.fenvabex.utils.DeviceUtils;
import com.fenvabex.utils.LogUtils;

import wj.utils.WJUtils;
import wj.utils.WJUtilsInterface;

public class WJUtilsVIVO extends WJUtils implements JNIAdHandler {

    /**
     * Set in start, and every getAdImp call in this class passes it, so ad calls are expected only
     * after start has run.
     */
    private Activity mHostActivity;

    private static final String GOOGLE_PLAY_URL = "https://play.google.com/";


    public WJUtilsVIVO() {
        super();
        LogUtils.D("INTO THIS WJUtilsVivoNative");
    }


    @Override
    public void registerNotification() {

    }

    @Override
    public void start(WJUtilsInterface pactivity) {
        super.start(pactivity);
        // Stored before the executor is created below, so the executor gets this activity rather
        // than null.
        mHostActivity = pactivity.getActivity();
        AdUtils.addAdJniListener(this);
        JNICNChannelHandler.setHandler(new VivoJNIChannelHandler());
        if (ModuleManager.isSupportAd()) {
            ModuleManager.getInstance().getAdImp(mHostActivity).onCreate();
        }
    }



    @Override
    public void extractObbFile() {

    }

    /**
     * 广告相关
     */
    @Override
    public void showChartboost(ChartboostLevel level) {
        // The null check matters because a switch on a null enum throws NullPointerException.
        if (!ModuleManager.isSupportAd() || level == null) {
            return;
        }
        switch (level) {
            case LEVEL_PICTURE:
            case LEVEL_LOADING_IN_GAME:
            case LEVEL_LOADING_OUT_GAME:
                ModuleManager.getInstance().getAdImp(mHostActivity).showInter();
                break;
            case LEVEL_CLICK_PLAY_BUTTON:
                if (isFirstOpen()) {
                    return;
                }
                // An interstitial shows only when the resume-minus-pause gap is above 90*1000 in
                // the units of those time fields. For example, pause 100000 and resume 200000
                // gives 100000, which shows the ad. A gap of 60000 shows nothing.
                if (onResumeTime - onPausedTime > 90 * 1000) {
                    ModuleManager.getInstance().getAdImp(mHostActivity).showInter();
                }
                break;
            case LEVEL_RESUME:
                if (onResumeTime - onPausedTime > 90 * 1000) {
                    ModuleManager.getInstance().getAdImp(mHostActivity).showInter();
                }
                break;
        }
    }


    /**
     * 处理广告等消息
     *
     * @return 是否已处理
     */
    @Override
    protected boolean onHandleMessage(Message msg) {
        // A message the base class handles returns true at once, so codes it handles are never
        // seen below.
        boolean stateCode = super.onHandleMessage(msg);
        if (stateCode) {
            return true;
        }
        int actionType = msg.what;
        Bundle data = msg.getData();
        // getData always returns a Bundle, but param is null when the key is absent.
        String param = data.getString("param");
        // Without the ad module every code here, mail code 2 included, is reported as unhandled.
        if (!ModuleManager.isSupportAd()) {
            return false;
        }
        switch (actionType) {
            // 2 发邮件
            case 2:
                sendMail(param);
                break;
            // 12 显示横幅广告
            case 12:
                // The parameters are passed before showBanner so the executor has them when the
                // banner is shown.
                ModuleManager.getInstance().getAdImp(mHostActivity).param(param);
                ModuleManager.getInstance().getAdImp(mHostActivity).showBanner();
                break;
            // 13 隐藏横幅广告
            case 13:
                ModuleManager.getInstance().getAdImp(mHostActivity).hideBanner();
                break;
            // 31 显示全屏广告
            case 31:
                // A param of "1" or "2" skips the ad. Anything else, including null or empty,
                // shows an interstitial.
                if (!TextUtils.isEmpty(param) && ("1".equals(param) || "2".equals(param))) {
                    LogUtils.D("skip chartboost home screen ad location");
                } else {
                    ModuleManager.getInstance().getAdImp(mHostActivity).showInter();
                }
                break;

            // 35 注销
            case 35:
                ModuleManager.getInstance().getAdImp(mHostActivity).onDestroy();
                break;

            // 51 按参数第2项的类型显示激励广告
            case 51:
                if (!TextUtils.isEmpty(param)) {
                    // The second '|' field picks the rewarded type. "x|139" calls
                    // showNewRewarded(139), and "x|7" shows nothing. "x|abc" throws
                    // NumberFormatException, which is logged, and nothing shows. A single field
                    // such as "x" shows a rewarded ad when nativeIsV2 is true, otherwise an
                    // interstitial. Every path still returns true.
                    String[] paramStr = param.split("\\|");
                    if (paramStr.length >= 2) {
                        try {
                            int adType = Integer.parseInt(paramStr[1]);
                            switch (adType) {
                                case 138:
                                    ModuleManager.getInstance().getAdImp(mHostActivity).showNewRewarded(adType);
                                    break;
                                case 139:
                                    ModuleManager.getInstance().getAdImp(mHostActivity).showNewRewarded(adType);
                                    break;
                                case 140:
                                    ModuleManager.getInstance().getAdImp(mHostActivity).showNewRewarded(adType);
                                    break;
                                default:
                                    break;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (nativeIsV2()) {
                            ModuleManager.getInstance().getAdImp(mHostActivity).showRewarded();
                        } else {
                            ModuleManager.getInstance().getAdImp(mHostActivity).showInter();
                        }
                    }
                }
                break;
            // 135 显示全屏广告
            case 135:
                ModuleManager.getInstance().getAdImp(mHostActivity).showInter();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected String onHandleRetStringMessage(int actiontype, String param) {
        // null means "not answered here" and sends the request to the superclass at the end.
        String stateCode = null;
        switch (actiontype) {
            case 52:
                // With no network the answer is "0" without asking the executor.
                if (DeviceUtils.isNetworkConnected()) {
                    stateCode = ModuleManager.getInstance().getAdImp(mHostActivity).rewardedIsLoaded();
                } else {
                    stateCode = "0";
                }
                break;
            case 36:
            case 57:
                stateCode = ModuleManager.getInstance().getAdImp(mHostActivity).bannerIsShown();
                break;
            case 102:
                stateCode = ModuleManager.getInstance().getAdImp(mHostActivity).getBannerWH();
                break;
            case 105:
                stateCode = DeviceUtils.getDeviceIdV2();
                break;
            case 136:
                stateCode = "Y";
                break;
        }
        // A null returned by the executor is also passed on to the superclass.
        if (stateCode == null) {
            stateCode = super.onHandleRetStringMessage(actiontype, param);
        }
        return stateCode;
    }

    @Override
    protected boolean canExitGame() {
        // The SDK exit dialog decides: exitGame runs only from onExit, and cancel does nothing.
        // This method itself always returns false.
        ModuleManager.getInstance().getIapImp().exit(getActivity(), new IExitCallBack() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onExit() {
                exitGame();
            }
        });
        return false;
    }

    @Override
    public void registerIap() {

    }

    @Override
    public void unRegisterIap() {

    }

    @Override
    protected void requestIap(String productId) {

    }

    @Override
    protected String getPlatformMoreGameUrl() {
        return null;
    }

    @Override
    public String getStoreName() {
        return "VIVO";
    }

    @Override
    public String getPlatformName() {
        return "GooglePlay";
    }

    @Override
    protected void onActivityCreate() {

    }

    @Override
    protected void onActivityStart() {
        if (ModuleManager.isSupportAd()) {
            ModuleManager.getInstance().getAdImp(mHostActivity).onStart();
        }
    }

    @Override
    protected void onActivityStop() {
        if (ModuleManager.isSupportAd()) {
            ModuleManager.getInstance().getAdImp(mHostActivity).onStop();
        }
    }

    @Override
    protected void onActivityPause() {
        if (ModuleManager.isSupportAd()) {
            ModuleManager.getInstance().getAdImp(mHostActivity).onPause();
        }
    }

    @Override
    protected void onActivityResume() {
        if (ModuleManager.isSupportAd()) {
            ModuleManager.getInstance().getAdImp(mHostActivity).onResume();
        }
    }
    
    /**
     * 释放
     */
    @Override
    public void onDestroy() {
        // The superclass is torn down first, then the ad executor. Action code 35 also calls the
        // executor's onDestroy.
        super.onDestroy();
        unRegisterIap();
        if (ModuleManager.isSupportAd()) {
            ModuleManager.getInstance().getAdImp(mHostActivity).onDestroy();
        }
    }

    /**
     * @param msg 格式: <br/>
     *            收件箱邮箱|主题|内容|附件地址<br/>
     */
    public static void sendMail(String msg) {

        String to = null;
        String sub = null;
        String text = null;
        String filePath = null;
        String[] s = msg.split("\\|");
        if (!"".equals(s[0])) {
            to = s[0];
        }
        if (s.length >= 2) {
            sub = s[1];
        }
        if (s.length >= 3) {
            text = s[2];
        }
        if (s.length >= 4) {
            filePath = s[3];
        }
        // Only when an attachment is given is the body changed: the Google Play link and
        // everything after it are replaced by a hint to search the app name in the store. A body
        // without the link is replaced by that hint entirely.
        if (filePath != null) {
            if (text != null && text.contains(GOOGLE_PLAY_URL)) {
                int idx = text.indexOf(GOOGLE_PLAY_URL);
                text = text.substring(0, idx);
                text += "请打开“软件商店”搜索 “" + AppInfoUtils.getAppName() + "”。";
            } else {
                text = "请打开“软件商店”搜索 “" + AppInfoUtils.getAppName() + "”。";
            }

        }

        String[] recipients = to == null ? null : new String[]{to};
        // Hands the parsed fields to the inherited array-based sendMail overload.
        sendMail(recipients, sub, text, filePath);
    }
}

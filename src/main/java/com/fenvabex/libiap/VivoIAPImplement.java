/*
 * Wraps the Vivo union SDK. init reads the app id from manifest meta-data and starts the SDK in
 * non-debug mode with the assist option on. exit shows the SDK exit flow and maps its confirm and
 * cancel to IExitCallBack.
 */
package com.fenvabex.libiap;

import android.app.Activity;
import android.content.Context;

import com.fenvabex.utils.AppInfoUtils;
import com.fenvabex.utils.LogUtils;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoIAPImplement  {
    public void init(Context context) {
        String vivoAppId = AppInfoUtils.getMetaDataString("VIVO_IAP_APP_ID");
        // Without the VIVO_IAP_APP_ID meta-data the SDK is not initialized; the failure is only
        // logged.
        if (vivoAppId == null) {
            LogUtils.D("WJUtils   init failed param is null");
        } else {
            boolean debug = false;
            VivoConfigInfo configInfo = new VivoConfigInfo();
            configInfo.setShowAssit(true);
            VivoUnionSDK.initSdk(context, vivoAppId, debug, configInfo);
        }
    }

    public void exit(Activity act, final IExitCallBack callBack) {
        VivoUnionSDK.exit(act, new VivoExitCallback() {
            // Each SDK result is forwarded unchanged, so callBack must not be null.
            @Override
            public void onExitConfirm() {
                callBack.onExit();
            }

            @Override
            public void onExitCancel() {
                callBack.onCancel();
            }
        });
    }

    public void pay() {

    }
}

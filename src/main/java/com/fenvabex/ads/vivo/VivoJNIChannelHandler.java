/*
 * Answers the inherited JNI channel's more-game-button query with "Y".
 */
package com.fenvabex.ads.vivo;

import com.fenvabex.jni.JNICNChannelHandler;

public class VivoJNIChannelHandler extends JNICNChannelHandler {
    @Override
    public String enableMoreGameButton() {
        return "Y";
    }
}

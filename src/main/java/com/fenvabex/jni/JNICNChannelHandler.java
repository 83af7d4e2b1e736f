package com.fenvabex.jni;

/**
 * Answers the game's questions to the Chinese store channel.
 */
public abstract class JNICNChannelHandler {
    private static JNICNChannelHandler sHandler;

    public static void setHandler(JNICNChannelHandler handler) {
        sHandler = handler;
    }

    /**
     * The game's entry: "Y" when its more-games button is enabled.
     */
    public static String isMoreGameButtonEnabled() {
        return sHandler == null ? "N" : sHandler.enableMoreGameButton();
    }

    public abstract String enableMoreGameButton();
}

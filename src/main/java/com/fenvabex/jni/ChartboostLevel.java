package com.fenvabex.jni;

/**
 * The places in the game that ask for an ad.
 */
public enum ChartboostLevel {
    LEVEL_PICTURE, LEVEL_LOADING_IN_GAME, LEVEL_LOADING_OUT_GAME, LEVEL_CLICK_PLAY_BUTTON, LEVEL_RESUME
}

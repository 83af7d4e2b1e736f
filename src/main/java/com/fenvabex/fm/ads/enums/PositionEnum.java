/*
 * Where an ad appears: banner, interstitial, splash or video.
 */
package com.fenvabex.fm.ads.enums;

public enum PositionEnum {
    BANNER, INTERSTITIAL, SPLASH, VIDEO
}

/*
 * Ad platforms an ad can belong to; only VIVO is listed.
 */
package com.fenvabex.fm.ads.enums;

public enum PlatformEnum {
    VIVO
}

/*
 * The two ways an ad can be implemented: SDK or NATIVE.
 */
package com.fenvabex.fm.ads.enums;

public enum ImplementWayEnum {
    SDK, NATIVE
}

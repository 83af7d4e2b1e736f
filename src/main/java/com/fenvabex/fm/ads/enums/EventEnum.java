/*
 * Events an ad reports over its life, from load to destroy.
 */
package com.fenvabex.fm.ads.enums;

public enum EventEnum {
    LOAD, LOAD_SUCCESS, LOAD_FAILED, START, EXPOSURE, EXPOSURE_ERROR, REWARDED, CLICK, CLOSE, DESTROY
}

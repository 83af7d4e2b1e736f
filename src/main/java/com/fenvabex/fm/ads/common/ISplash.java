package com.fenvabex.fm.ads.common;

public interface ISplash {
    /**
     * Seconds the splash stays.
     */
    void countdown(int countdown);
}

/*
 * Single-method callback, onClose, run when a banner closes.
 */
package com.fenvabex.ads.vivo;

public interface OnBannerCloseLisenter {
    void onClose();
}

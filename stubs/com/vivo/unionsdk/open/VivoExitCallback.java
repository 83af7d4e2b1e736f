// Stand-in for the VIVO union SDK (not the real SDK): exit dialog answer.
package com.vivo.unionsdk.open;

/** Answer of the exit dialog. */
public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}

/*
 * Callback with separate paths for a cancelled exit and an exit.
 */
package com.fenvabex.libiap;

public interface IExitCallBack {
    void onCancel();

    void onExit();
}

// Stand-in for the VIVO union SDK (not the real SDK): init options.
package com.vivo.unionsdk.open;

/** Options passed to {@link VivoUnionSDK#initSdk}. */
public class VivoConfigInfo {
    private boolean showAssit;

    public VivoConfigInfo() {
    }

    /** Whether the floating assistant is shown (stored only). */
    public void setShowAssit(boolean showAssit) {
        this.showAssit = showAssit;
    }
}

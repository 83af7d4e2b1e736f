package com.fenvabex.fm.ads.common;

import com.fenvabex.fm.ads.enums.ImplementWayEnum;
import com.fenvabex.fm.ads.enums.PlatformEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;

/**
 * One ad of one platform at one position.
 */
public interface IBehavior {
    void load();

    /**
     * @return whether the ad is now showing
     */
    boolean show();

    PositionEnum position();

    PlatformEnum platform();

    ImplementWayEnum origin();
}

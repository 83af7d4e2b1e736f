/*
 * Receives an ad's events, together with the ad that sent them.
 */
package com.fenvabex.fm.ads.common;

import com.fenvabex.fm.ads.enums.EventEnum;

public interface IEventListener {
    void onEvent(IBehavior iBehavior, EventEnum eventEnum);
}

/*
 * Turns an activity's current configuration into a two-value orientation code.
 */
package com.fenvabex.utils;

import android.app.Activity;
import android.content.res.Configuration;

public class ScreenUtils {
    /**
     * 0 for landscape, 1 for portrait.
     */
    public static int getActivityScreenOrientation(Activity activity) {
        // Portrait, undefined and any other value all give 1.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : 1;
    }
}

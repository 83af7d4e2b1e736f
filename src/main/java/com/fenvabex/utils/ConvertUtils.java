/*
 * Converts dp to pixels by screen density, rounding positive values.
 */
package com.fenvabex.utils;

public class ConvertUtils {
    public static int dip2px(int dp) {
        return (int) (dp * AppInfoUtils.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}

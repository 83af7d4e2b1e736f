package com.fenvabex.jni;

import java.util.ArrayList;
import java.util.List;

public class AdUtils {
    private static final List<JNIAdHandler> sListeners = new ArrayList<>();

    public static void addAdJniListener(JNIAdHandler listener) {
        if (!sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    /**
     * The game's entry for an ad level, by its name; every listener gets it.
     */
    public static void showChartboost(String level) {
        ChartboostLevel chartboostLevel = ChartboostLevel.valueOf(level);
        for (JNIAdHandler listener : sListeners) {
            listener.showChartboost(chartboostLevel);
        }
    }
}

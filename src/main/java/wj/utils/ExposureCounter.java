package wj.utils;

/**
 * Counts interstitial requests and keeps the time of the last interstitial shown, for the
 * whole run of the app.
 */
public class ExposureCounter {
    private static int sShowCount;
    private static long sLastShowTime;

    public static void plus() {
        sShowCount++;
    }

    public static int getShowCount() {
        return sShowCount;
    }

    public static long getLastShowTime() {
        return sLastShowTime;
    }

    public static void updateLastShowTime() {
        sLastShowTime = System.currentTimeMillis();
    }
}

/*
 * Reads two build settings: the build time from a build.properties file on the classpath, and the
 * screen orientation from the app's meta-data. The orientation read goes through AppInfoUtils, so
 * AppInfoUtils.init must run first.
 */
package com.fenvabex.utils;

import android.content.pm.ActivityInfo;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

public class BuildConfigUtils {
    /**
     * When the app was built, in ms, as the build wrote it into build.properties.
     */
    public static long getBuildTime() {
        // A missing file, a missing build.time key or a value not in the pattern all end in the
        // catch, so callers get IllegalStateException, never a default.
        try (InputStream in = BuildConfigUtils.class.getResourceAsStream("/build.properties")) {
            Properties properties = new Properties();
            properties.load(in);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            // The trailing 'Z' in the pattern is only a literal, so UTC must be set here or the
            // local zone would shift the result.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(properties.getProperty("build.time")).getTime();
        } catch (Exception e) {
            throw new IllegalStateException("no build time", e);
        }
    }

    /**
     * The game's orientation: the SCREEN_ORIENTATION meta-data, an ActivityInfo.SCREEN_ORIENTATION_* value.
     */
    public static int getScreenOrientation() {
        String orientation = AppInfoUtils.getMetaDataString("SCREEN_ORIENTATION");
        // An absent key gives UNSPECIFIED; a value that is not an integer throws
        // NumberFormatException, which is not caught here.
        return orientation == null ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : Integer.parseInt(orientation);
    }
}

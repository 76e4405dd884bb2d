package utils;

import app.util2.DateUtils2;

/**
 * Time texts under the name the backpack pages use; the app's helpers are in DateUtils2.
 */
public class TimeUtils {

    /**
     * Passed through unchanged; the unit of duration is whatever DateUtils2 expects.
     */
    public static String formatExpireTime(long duration) {
        return DateUtils2.formatExpireTime(duration);
    }
}

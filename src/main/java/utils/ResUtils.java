package utils;

import app.util2.AppUtils;

/**
 * Resource values under the names the backpack pages use; the app's helpers are in AppUtils.
 */
public class ResUtils {

    /**
     * colorRes is a resource id; the return is the resolved color value.
     */
    public static int getColor(int colorRes) {
        return AppUtils.getColorValue(colorRes);
    }

    public static String getString(int resId) {
        return AppUtils.getStringRes(resId);
    }
}

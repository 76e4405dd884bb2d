// Stand-in for AndroidAutoSize's AutoSize (me.jessyan.autosize, not served by any registry): scales
// the activity's display metrics so that its width (or height) measures the given number of dp.
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class AutoSize {

    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        if (activity == null || sizeInDp <= 0) return;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int pixels = isBaseOnWidth ? Math.min(metrics.widthPixels, metrics.heightPixels) : Math.max(metrics.widthPixels, metrics.heightPixels);
        if (pixels <= 0) return;
        float fontScale = metrics.density == 0 ? 1f : metrics.scaledDensity / metrics.density;
        float density = pixels / sizeInDp;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * 160);
    }
}

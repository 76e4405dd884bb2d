package ui;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Window-state checks for the keyboard and the navigation bar, read at call time.
 */
public class NavBarUtils {

    /**
     * The soft keyboard counts as shown when the visible part of the window is more than a quarter
     * of the screen shorter than the window's root view.
     */
    public static boolean isKeyboardVisible(Activity activity) {
        if (activity == null || activity.getWindow() == null) return false;
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = decorView.getRootView().getHeight();
        // For example, a root of 2000 px with a visible bottom of 1200 leaves 800, which is more
        // than 500, so the keyboard counts as shown. A height of 0, before layout, gives false.
        return rootHeight > 0 && rootHeight - rect.bottom > rootHeight / 4;
    }

    /**
     * A navigation bar is shown when the real display is taller or wider than the area the app
     * gets.
     */
    public static boolean hasNavBar(Activity activity) {
        if (activity == null) return false;
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        // getRealMetrics includes the system decorations and getMetrics excludes them, so any
        // difference is a bar.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        // Width counts too, for a bar at the side in landscape.
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }
}

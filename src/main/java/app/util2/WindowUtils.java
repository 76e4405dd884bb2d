package app.util2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window setup shared by the dialogs.
 */
public class WindowUtils {

    private WindowUtils() {
    }

    /**
     * Bottom sheet: full width, anchored to the bottom, transparent background.
     */
    public static void applyWindowStyle(Window window) {
        // Replacing the default background also removes its insets, so MATCH_PARENT can span the
        // whole width.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Centered dialog: full width, transparent background.
     */
    public static void setupWindow(Window window) {
        // Same as applyWindowStyle, except centered.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}

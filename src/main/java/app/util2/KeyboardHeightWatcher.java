/*
 * Detects the soft keyboard opening and closing in an activity. After each global layout of the
 * decor view, it compares the height of the window's visible display frame with the last one it
 * recorded and reports the change in pixels to a listener.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher {
    private View decorView;

    private KeyboardListener listener;

    public int lastVisibleHeight;

    /**
     * The watcher is kept alive only by the layout listener it registers, so callers need not hold
     * a reference to it.
     */
    public static void watch(Activity activity, KeyboardListener listener) {
        KeyboardHeightWatcher watcher = new KeyboardHeightWatcher(activity);
        watcher.setListener(listener);
    }

    public KeyboardHeightWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                System.out.println("" + visibleHeight);
                // The first layout only records a baseline, because there is nothing to compare it
                // with yet.
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                if (lastVisibleHeight == visibleHeight) {
                    return;
                }
                // Only changes larger than 200 px count. Smaller ones leave the baseline
                // untouched, so they add up: with a baseline of 1920, a height of 1850 gives
                // nothing, then 1120 gives onKeyboardShown(800).
                if (lastVisibleHeight - visibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardShown(lastVisibleHeight - visibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                if (visibleHeight - lastVisibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(visibleHeight - lastVisibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }
            }
        });
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height); //键盘显示了

        void onKeyboardHidden(int height);//键盘隐藏了
    }
}

// Stand-in for getActivity's ToastUtils (com.hjq.toast, not served by any registry): shows the text
// with android.widget.Toast, in the layout set by setView (its TextView android:id/message) when one
// is set, at the gravity set by setGravity; calls from other threads are posted to the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;
    private static int layoutId;
    private static boolean hasGravity;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;
    private static Toast lastToast;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setView(int id) {
        layoutId = id;
    }

    public static void setGravity(int g, int x, int y) {
        hasGravity = true;
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static void show(int id) {
        if (application == null) return;
        try {
            show(application.getResources().getText(id));
        } catch (RuntimeException e) {
            show(String.valueOf(id));
        }
    }

    public static void show(Object object) {
        show(object == null ? "null" : object.toString());
    }

    public static void show(CharSequence text) {
        // Before init this stub drops the toast silently; the library throws an
        // IllegalStateException instead.
        if (application == null || TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> show(text));
            return;
        }
        Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        if (layoutId != 0) {
            try {
                View view = LayoutInflater.from(application).inflate(layoutId, null);
                TextView message = view.findViewById(android.R.id.message);
                if (message != null) {
                    message.setText(text);
                    toast.setView(view);
                }
            } catch (RuntimeException ignored) {
                // the plain toast is shown instead
            }
        }
        if (hasGravity) toast.setGravity(gravity, xOffset, yOffset);
        if (lastToast != null) lastToast.cancel();
        lastToast = toast;
        toast.show();
    }
}

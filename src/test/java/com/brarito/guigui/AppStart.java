package com.brarito.guigui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The host's part of starting the app, and no more: starts the server stand-in on 127.0.0.1, points the
 * app's own navigation setting at it, launches SplashActivity (Robolectric creates App from the manifest),
 * lets the main looper run until the screen settles, and writes the screen under target/screen/ as a PNG and
 * as a view tree. Not matched by surefire's includes; {@link AppLauncher} runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = Host.startServer();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> splash = (Class<? extends Activity>)
                    Class.forName("com.brarito.guigui.login.activity.SplashActivity");
            Activity top = Host.settle(Robolectric.buildActivity(splash).setup().get());
            write(top);
        } finally {
            server.stop();
        }
    }

    /**
     * Writes the screen as a user sees it: the activity's window laid out at a phone's size, with the dialog
     * and the popup in front of it, if they show, each a window of its own, centred on the screen when smaller
     * (screen.png, and the view tree in screen.txt for ../shared/screencheck: each window under a line for the
     * screen, views at their place on it, those that lie wholly outside their parent's area left out), into the
     * folder that the property screenshot.dir names.
     */
    public static void write(Activity activity) throws Exception {
        File dir = new File(System.getProperty("screenshot.dir", "target/screen"));
        // The result is not checked; if the folder cannot be made, opening screen.txt throws.
        dir.mkdirs();
        int w = Host.SCREEN_WIDTH;
        int h = Host.SCREEN_HEIGHT;
        java.util.List<View> windows = new java.util.ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        // Only the most recent dialog, and only while it still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            windows.add(dialog.getWindow().getDecorView());
        }
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            windows.add(popup.getContentView().getRootView());
        }
        // Laid out first: the centring below reads each window's measured size.
        for (View window : windows) {
            Host.layOut(window);
        }
        // the first frame starts the windows' enter animations; the host draws no frames of its own, so the
        // picture is drawn at a time when they have run
        for (View window : windows) {
            // 1000 ms past now, so enter animations are taken as run when the window is drawn.
            setDrawingTime(window, android.os.SystemClock.uptimeMillis() + 1000);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"), "UTF-8")) {
            for (View window : windows) {
                // A window narrower than the screen is centred, say 600 px on 1000 px starts at
                // 200; a wider one gets a negative offset.
                int left = (w - window.getWidth()) / 2;
                int top = (h - window.getHeight()) / 2;
                // The activity's window is named by the activity, the others by their context's
                // class with " window".
                out.println(window == windows.get(0) ? activity.getClass().getName()
                        : window.getContext().getClass().getName() + " window");
                out.printf("Screen [0,0 %dx%d]%n", w, h);
                dump(window, "  ", out, left, top);
                // Saved and restored so each window's translation starts from the origin and does
                // not add up.
                canvas.save();
                canvas.translate(left, top);
                window.draw(canvas);
                canvas.restore();
            }
        }
        try (OutputStream os = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> " + dir.getAbsolutePath());
    }

    /** The time a window's views animate to when it is drawn next (the frame time a screen's system gives it). */
    private static void setDrawingTime(View window, long time) throws ReflectiveOperationException {
        // Private framework fields read by reflection; a renamed field throws. A window not
        // attached has no mAttachInfo, and then nothing is set.
        java.lang.reflect.Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(window);
        if (info != null) {
            java.lang.reflect.Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
            drawingTime.setAccessible(true);
            drawingTime.setLong(info, time);
        }
    }

    /** One line a shown view (text on one line), at its place in its parent's area after the parent's scroll. */
    private static void dump(View v, String indent, PrintWriter out, int left, int top) {
        // A view that is invisible or gone is left out along with all of its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Newlines become spaces so each view stays on one line.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText().toString().replace('\n', ' ') + "\"" : "";
        String id = "";
        if (v.getId() != View.NO_ID) {
            // An id made at run time has no entry name, and the lookup throws.
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        out.printf("%s%s%s [%d,%d %dx%d]%s%n", indent, v.getClass().getSimpleName(), id,
                left, top, v.getWidth(), v.getHeight(), text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                // Relative to the parent's area: a child at left 0 in a parent scrolled 300 px
                // across lands at -300. Translation is cut to whole pixels.
                int cl = c.getLeft() - g.getScrollX() + (int) c.getTranslationX();
                int ct = c.getTop() - g.getScrollY() + (int) c.getTranslationY();
                // Zero sizes count as 1, so an empty child at 0,0 counts as inside: 0 + 1 <= 0 is
                // false.
                boolean outside = cl >= g.getWidth() || ct >= g.getHeight()
                        || cl + Math.max(c.getWidth(), 1) <= 0 || ct + Math.max(c.getHeight(), 1) <= 0;
                // Outside children are kept when the parent does not clip, since they can still be
                // drawn.
                if (!(outside && g.getClipChildren())) {
                    dump(c, indent + "  ", out, cl, ct);
                }
            }
        }
    }
}

package com.brarito.guigui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.util2.SharedPrefs;
import stubserver.StubServer;

/**
 * What the start and the tests do in the host's place, and no more: the server stand-in on 127.0.0.1, the
 * app's own navigation setting pointed at it, the activities the app asks for started, the looper run.
 */
public final class Host {

    /** The app's navigation setting (SplashActivity reads it from SharedPreferences "lamma_sp"). */
    public static final String NAVIGATION_SETTING = "ACTIVE_HOST_URLguiguimj_product10100";

    /** How long one test may run before the watchdog stops it (a hung test would hold CI until the fork ran out of heap). */
    private static final long TEST_LIMIT_MILLIS = TimeUnit.MINUTES.toMillis(10);

    private static volatile Thread testThread;
    private static volatile long testStart;
    private static volatile String stoppedAt;

    static {
        Thread watchdog = new Thread(Host::watch, "host-watchdog");
        watchdog.setDaemon(true);
        watchdog.start();
    }

    private Host() {}

    private static void watch() {
        while (true) {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                return;
            }
            Thread t = testThread;
            if (t != null && stoppedAt == null && System.currentTimeMillis() - testStart > TEST_LIMIT_MILLIS) {
                StringBuilder stack = new StringBuilder();
                StackTraceElement[] frames = t.getStackTrace();
                for (int i = 0; i < Math.min(40, frames.length); i++) {
                    stack.append("\n\tat ").append(frames[i]);
                }
                stoppedAt = stack.toString();
                System.err.println("host-watchdog: the test ran over its limit; its thread is at:" + stoppedAt);
                t.interrupt();
            }
        }
    }

    /** Starts the server stand-in on a free port and points the app's setting at it. */
    public static StubServer startServer() {
        if (testThread != null) {
            forgetRequestsInFlight();
        }
        started.clear(); // an earlier test's screens went with its app
        testThread = Thread.currentThread();
        testStart = System.currentTimeMillis();
        stoppedAt = null;
        StubServer server = new StubServer(0).start();
        pointAppAt(server);
        return server;
    }

    /** Points the app's navigation setting at this server. */
    public static void pointAppAt(StubServer server) {
        RuntimeEnvironment.getApplication().getSharedPreferences("lamma_sp", Context.MODE_PRIVATE).edit()
                .putString(NAVIGATION_SETTING, server.navigationUrl()).commit();
        // the app's SharedPrefs singleton outlives a test's Application: write the setting through it too
        SharedPrefs.getInstance().putString(NAVIGATION_SETTING, server.navigationUrl());
    }

    /**
     * A later test's app starts as a new process would: the singletons outlive a test's Application, and a
     * request that an earlier test left in flight never answers (its looper is gone), so the flags that make them
     * drop a second request (FriendManager3's friend list, LantaRenManager's seat change) are cleared.
     */
    private static void forgetRequestsInFlight() {
        try {
            clearFlag(app.gift.FriendManager3.getInstance(), "loading");
            java.lang.reflect.Field room = app.gift.LantaRenManager.class.getDeclaredField("instance");
            room.setAccessible(true);
            if (room.get(null) != null) {
                clearFlag(room.get(null), "operating");
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void clearFlag(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field flag = owner.getClass().getDeclaredField(name);
        flag.setAccessible(true);
        flag.setBoolean(owner, false);
    }

    /** The activities that the host started and that have not yet finished (see {@link #idle}). */
    private static final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    /** Creates, starts and resumes an activity the way the system would, then lets its work run. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) throws Exception {
        T activity = track(Robolectric.buildActivity(cls, intent).setup());
        idle(5);
        return activity;
    }

    private static <T extends Activity> T track(ActivityController<T> controller) {
        started.add(controller);
        return controller.get();
    }

    /** Runs the main looper a few rounds, giving background (network) work time to post back. */
    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                if (stoppedAt == null) {
                    throw e;
                }
            }
            if (stoppedAt != null) {
                throw new AssertionError("stopped by the watchdog after " + TEST_LIMIT_MILLIS / 60000 + " min; it was at:" + stoppedAt);
            }
            // the system destroys a screen that has finished
            for (ActivityController<?> controller : new java.util.ArrayList<>(started)) {
                if (controller.get().isFinishing()) {
                    started.remove(controller);
                    controller.close();
                }
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** A phone's screen, in pixels: the size the start's screenshot and {@link #tap} lay windows out at. */
    public static final int SCREEN_WIDTH = 720;
    public static final int SCREEN_HEIGHT = 1280;

    /**
     * Taps a view as a user does: lays the window that holds it out at a phone's size, sends a touch down and
     * up at the view's centre to that window (the activity's, a dialog's or a popup's), then lets the click
     * run. Fails when the touch would not reach the view: not shown, no size, outside the window, or another
     * view takes it (covered).
     */
    public static void tap(View view) throws InterruptedException {
        String name = describe(view);
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        View window = view.getRootView();
        layOut(window);
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " has no size (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        for (View v = view; v != window; v = (View) v.getParent()) {
            x += v.getLeft() - ((View) v.getParent()).getScrollX() + v.getTranslationX();
            y += v.getTop() - ((View) v.getParent()).getScrollY() + v.getTranslationY();
        }
        if (x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) {
            throw new AssertionError(name + "'s centre (" + x + "," + y + ") is outside its window ("
                    + window.getWidth() + "x" + window.getHeight() + ")");
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(down);
        down.recycle();
        View target = touchTarget(window);
        boolean reached = target != null && (isWithin(target, view) || isWithin(view, target));
        MotionEvent end = MotionEvent.obtain(now, now + 50, reached ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, x, y, 0);
        window.dispatchTouchEvent(end);
        end.recycle();
        if (!reached) {
            throw new AssertionError(name + " is covered: the touch at (" + x + "," + y + ") went to "
                    + (target == null ? "no view" : describe(target)));
        }
        idle(1);
    }

    /**
     * Measures and lays a window's root out at a phone's size (as its window's layout params ask), then draws
     * it once, as the screen would: a drawn frame is what moves scrolling pagers and lists to where they go.
     */
    public static void layOut(View window) {
        ViewGroup.LayoutParams lp = window.getLayoutParams();
        window.measure(spec(lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width, SCREEN_WIDTH),
                spec(lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height, SCREEN_HEIGHT));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
                android.graphics.Bitmap.Config.ARGB_8888)));
    }

    private static int spec(int size, int screen) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(Math.min(size, screen), View.MeasureSpec.EXACTLY);
    }

    /** The view that took the touch now in progress: each window's group keeps the child it handed it to. */
    private static View touchTarget(View window) {
        View v = window;
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            while (v instanceof ViewGroup) {
                Object target = first.get(v);
                if (target == null) {
                    break;
                }
                java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                v = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // a window that nothing in it took the touch for
        return v == window && !window.isClickable() ? null : v;
    }

    private static boolean isWithin(View v, View ancestor) {
        for (ViewParent p = v.getParent(); v != ancestor; p = v.getParent()) {
            if (!(p instanceof View)) {
                return false;
            }
            v = (View) p;
        }
        return true;
    }

    private static String describe(View v) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        String text = v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + id + text;
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Runs the looper and starts each activity the app asks for, as the host would, until none is asked for
     * a while; returns the one in front.
     */
    public static Activity settle(Activity top) throws Exception {
        int quiet = 0;
        for (int i = 0; i < 100 && quiet < 10; i++) {
            idle(1);
            Intent next = nextStarted();
            if (next == null || next.getComponent() == null) {
                quiet++;
                continue;
            }
            quiet = 0;
            top = start(next);
        }
        return top;
    }

    /** Starts the activity that the app asked for with this intent, as the host would. */
    public static Activity start(Intent next) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return track(Robolectric.buildActivity(cls, next).setup());
    }
}

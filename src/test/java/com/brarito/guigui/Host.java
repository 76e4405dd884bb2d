package com.brarito.guigui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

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

    /**
     * The watchdog thread reads these three, so they are volatile; stoppedAt is set only once the
     * watchdog has stopped the current test.
     */
    private static volatile Thread testThread;
    private static volatile long testStart;
    private static volatile String stoppedAt;

    static {
        // A daemon thread never keeps the JVM alive after the tests end; it starts once, when Host
        // is first loaded.
        Thread watchdog = new Thread(Host::watch, "host-watchdog");
        watchdog.setDaemon(true);
        watchdog.start();
    }

    private Host() {}

    private static void watch() {
        // It checks every 5 s, so a test is stopped between 0 and 5 s after its limit has passed.
        while (true) {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                return;
            }
            Thread t = testThread;
            // stoppedAt == null stops a test only once; startServer clears it for the next test.
            if (t != null && stoppedAt == null && System.currentTimeMillis() - testStart > TEST_LIMIT_MILLIS) {
                StringBuilder stack = new StringBuilder();
                StackTraceElement[] frames = t.getStackTrace();
                // At most 40 frames of the test thread are kept for the report.
                for (int i = 0; i < Math.min(40, frames.length); i++) {
                    stack.append("\n\tat ").append(frames[i]);
                }
                stoppedAt = stack.toString();
                System.err.println("host-watchdog: the test ran over its limit; its thread is at:" + stoppedAt);
                // The interrupt wakes the test out of a sleep in idle or waitForLoading; idle
                // turns it into an AssertionError that carries this stack.
                t.interrupt();
            }
        }
    }

    /** Starts the server stand-in on a free port and points the app's setting at it. */
    public static StubServer startServer() {
        // testThread is set only once a test has run in this JVM, so the first test has nothing to
        // forget.
        if (testThread != null) {
            forgetRequestsInFlight();
        }
        // Only startServer restarts the watchdog's clock; pointAppAt leaves it running.
        testThread = Thread.currentThread();
        testStart = System.currentTimeMillis();
        stoppedAt = null;
        StubServer server = new StubServer(0).start();
        pointAppAt(server);
        return server;
    }

    /** Points the app's navigation setting at this server (a test's app: its own or a class's server). */
    public static void pointAppAt(StubServer server) {
        started.clear(); // an earlier test's screens went with its app
        // commit() writes synchronously, so the setting is in place before any activity started
        // next reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("lamma_sp", Context.MODE_PRIVATE).edit()
                .putString(NAVIGATION_SETTING, server.navigationUrl()).commit();
        // the app's SharedPrefs singleton outlives a test's Application: write the setting through it too
        SharedPrefs.getInstance().putString(NAVIGATION_SETTING, server.navigationUrl());
    }

    /**
     * A later test's app starts as a new process would: the singletons outlive a test's Application, and a
     * request that an earlier test left in flight never answers (its looper is gone), so the flags that make them
     * drop a second request (FriendManager3's friend list, LantaRenManager's seat change) are cleared, and so are
     * the friend applies that an earlier test's user sent (FriendManager sends no second apply to the same user).
     */
    private static void forgetRequestsInFlight() {
        try {
            clearFlag(app.gift.FriendManager3.getInstance(), "loading");
            app.gift.FriendManager.getInstance().reset();
            // The field is read directly so that no instance is made when none exists; with no
            // instance there is no flag to clear.
            java.lang.reflect.Field room = app.gift.LantaRenManager.class.getDeclaredField("instance");
            room.setAccessible(true);
            if (room.get(null) != null) {
                clearFlag(room.get(null), "operating");
            }
        } catch (ReflectiveOperationException e) {
            // A field that cannot be found or set fails the test rather than leaving a flag set.
            throw new AssertionError(e);
        }
    }

    /**
     * Only a field declared on the owner's own class is found, not an inherited one.
     */
    private static void clearFlag(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field flag = owner.getClass().getDeclaredField(name);
        flag.setAccessible(true);
        flag.setBoolean(owner, false);
    }

    /** The activities that the host started and that have not yet finished (see {@link #idle}). */
    private static final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    /** Creates, starts and resumes an activity the way the system would, then lets its work run. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) throws Exception {
        // setup() creates, starts, post-creates, resumes and shows the activity before it is
        // tracked.
        T activity = track(Robolectric.buildActivity(cls, intent).setup());
        idle(5);
        return activity;
    }

    private static <T extends Activity> T track(ActivityController<T> controller) {
        started.add(controller);
        return controller.get();
    }

    /**
     * The user leaves the app (the home key): each screen the host started and that is open pauses and stops, and
     * the app counts none shown (an earlier test's screens, gone with its app, were never paused).
     */
    public static void leaveApp() throws ReflectiveOperationException {
        // Finished screens have already been closed and removed by idle, so only open ones pause
        // here.
        for (ActivityController<?> controller : started) {
            controller.pause().stop();
        }
        // Both counters are set to 0 as ints, so ActivityStack counts no screen started or
        // resumed.
        for (String count : new String[]{"startedCount", "resumedCount"}) {
            java.lang.reflect.Field field = app.activity.ActivityStack.class.getDeclaredField(count);
            field.setAccessible(true);
            field.setInt(app.activity.ActivityStack.getInstance(), 0);
        }
    }

    /** Runs the main looper a few rounds, giving background (network) work time to post back. */
    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // It first runs what is due now, then advances the looper clock by 500 ms, so each
            // round moves the app's time by half a second (5 rounds come to 2.5 s).
            ShadowLooper.idleMainLooper();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            try {
                // 40 ms of real time lets background threads, such as the server's answers, post
                // back before the next round.
                Thread.sleep(40);
            } catch (InterruptedException e) {
                // Only the watchdog's interrupt is swallowed, and it is reported just below with
                // its stack; any other interrupt goes to the caller.
                if (stoppedAt == null) {
                    throw e;
                }
            }
            if (stoppedAt != null) {
                // TEST_LIMIT_MILLIS / 60000 gives 10 min.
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
        // A last round runs what closing the finished screens posted.
        ShadowLooper.idleMainLooper();
    }

    /** A phone's screen, in pixels: the size the start's screenshot and {@link #tap} lay windows out at. */
    public static final int SCREEN_WIDTH = 720;
    public static final int SCREEN_HEIGHT = 1280;

    /**
     * Taps a view as a user does: lays the window that holds it out at a phone's size, sends a touch down and
     * up at the view's centre to that window (the activity's, a dialog's or a popup's), then lets the click
     * run; a view below or above the page that shows it or the window is first scrolled to as a user scrolls
     * its page (where one scrolls); waits first while the app's loading spinner is in front. Fails when the
     * touch would not reach the view: not shown, no size, outside the window, another window that takes
     * touches lies above its window there (see {@link #windowAbove}), or another view takes it (covered).
     */
    public static void tap(View view) throws InterruptedException {
        press(view, 0.5f, 0.5f, 0);
    }

    /**
     * Taps a view as {@link #tap(View)} does, at this point of it (fractions of its width and height from its
     * top left): a panel's part beside its content, say.
     */
    public static void tap(View view, float fx, float fy) throws InterruptedException {
        press(view, fx, fy, 0);
    }

    /** Presses a view as a user does for a long press: as {@link #tap}, the finger held a second before it lifts. */
    public static void longPress(View view) throws InterruptedException {
        longPress(view, 1000);
    }

    /** As {@link #longPress(View)}, the finger held this many milliseconds. */
    public static void longPress(View view, long hold) throws InterruptedException {
        press(view, 0.5f, 0.5f, hold);
    }

    private static void press(View view, float fx, float fy, long hold) throws InterruptedException {
        // The spinner is waited out first, since while it is in front it would take the touch.
        waitForLoading();
        String name = describe(view);
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        View window = view.getRootView();
        // The window is laid out before the size check, because a view that has never been laid
        // out measures 0x0.
        layOut(window);
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " has no size (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        float[] at = at(view, window, fx, fy);
        if (!within(view, window, at[0], at[1])) { // a user scrolls the page that holds it (if one does) to it
            // The rectangle is in the view's own coordinates, and true scrolls at once; the view
            // is then laid out again and the point recomputed, since its parents' scroll has
            // changed.
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            layOut(window);
            at = at(view, window, fx, fy);
        }
        float x = at[0];
        float y = at[1];
        // The right and bottom edges are exclusive: on a 720-wide window, x = 720 is outside.
        if (x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) {
            throw new AssertionError(name + "'s centre (" + x + "," + y + ") is outside its window ("
                    + window.getWidth() + "x" + window.getHeight() + ")");
        }
        String above = windowAbove(window, x, y);
        if (above != null) {
            throw new AssertionError(name + " is under " + above + ": that window takes the touch at (" + x + "," + y + ")");
        }
        long now = SystemClock.uptimeMillis();
        // The down and the up share one down time; the up comes 50 ms plus the hold after it.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(down);
        down.recycle();
        View target = touchTarget(window);
        // The touch counts as reaching the view when the view that took it is this view, a child
        // of it, or a parent of it (a row that takes the touch for its text).
        boolean reached = target != null && (isWithin(target, view) || isWithin(view, target));
        if (hold > 0) {
            ShadowLooper.idleMainLooper(hold, TimeUnit.MILLISECONDS); // the long press is noticed while held
        }
        // When the touch did not reach the view, a CANCEL ends it, so the view that did take the
        // down does not click.
        MotionEvent end = MotionEvent.obtain(now, now + 50 + hold, reached ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, x, y, 0);
        window.dispatchTouchEvent(end);
        end.recycle();
        if (!reached) {
            throw new AssertionError(name + " is covered: the touch at (" + x + "," + y + ") went to "
                    + (target == null ? "no view" : describe(target)));
        }
        // One round runs the click that the up posted.
        idle(1);
    }

    /** Whether a point of a view (in its window) lies within each of its parents: not past a page's or the window's edge. */
    private static boolean within(View view, View window, float x, float y) {
        // The loop climbs from the view's parent up to the window, checking the point against each
        // parent's box in window coordinates.
        for (View p = view; p != window; ) {
            p = (View) p.getParent();
            float[] corner = at(p, window, 0, 0);
            if (x < corner[0] || y < corner[1] || x >= corner[0] + p.getWidth() || y >= corner[1] + p.getHeight()) {
                return false;
            }
        }
        return true;
    }

    /** The point of a view at these fractions of its size, in its window. */
    private static float[] at(View view, View window, float fx, float fy) {
        // For example, a 200x100 view at (0.5, 0.5) starts at (100, 50), before each parent's
        // offset is added.
        float x = view.getWidth() * fx;
        float y = view.getHeight() * fy;
        for (View v = view; v != window; v = (View) v.getParent()) {
            // The parent's scroll is subtracted because a scrolled parent draws its children
            // shifted; translation is counted, but scale and rotation are not.
            x += v.getLeft() - ((View) v.getParent()).getScrollX() + v.getTranslationX();
            y += v.getTop() - ((View) v.getParent()).getScrollY() + v.getTranslationY();
        }
        return new float[] {x, y};
    }

    /**
     * Waits as a user does while the app's loading spinner (LoadingDialog) is in front: it stays half a second
     * of wall-clock time at least (the app measures it with System.currentTimeMillis), so the app's clock goes
     * with the real one meanwhile. Fails when it is still there after ten seconds.
     */
    private static void waitForLoading() throws InterruptedException {
        // At most 100 tries of 100 ms each, so about 10 s of real time, and each try also moves
        // the looper clock by 100 ms.
        for (int i = 0; inFront() instanceof app.ui.dialog2.LoadingDialog; i++) {
            if (i == 100) {
                throw new AssertionError("the loading spinner stays");
            }
            // This is a real sleep because the app measures the spinner with
            // System.currentTimeMillis, which the looper clock does not move.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Measures and lays a window's root out at a phone's size (as its window's layout params ask), then draws
     * it once, as the screen would: a drawn frame is what moves scrolling pagers and lists to where they go.
     */
    public static void layOut(View window) {
        ViewGroup.LayoutParams lp = window.getLayoutParams();
        // A root without layout params is measured as match-parent both ways.
        window.measure(spec(lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width, SCREEN_WIDTH),
                spec(lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height, SCREEN_HEIGHT));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        // The canvas is always screen-sized, whatever size the window took.
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(SCREEN_WIDTH, SCREEN_HEIGHT,
                android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /**
     * The shown window that a phone's window manager would hand a touch at (x,y) of this window to instead, or
     * null: the top one above it that takes the touch there (see {@link #stacked}). A window takes a touch unless
     * FLAG_NOT_TOUCHABLE, everywhere when touch-modal (neither FLAG_NOT_FOCUSABLE nor FLAG_NOT_TOUCH_MODAL: a
     * dialog, a focusable popup), else within its frame.
     */
    private static String windowAbove(View window, float x, float y) {
        // all still holds hidden windows, which frame() needs when it looks up a sub-window's
        // parent.
        java.util.List<View> all = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        java.util.List<View> stacked = stacked();
        // A window that is not shown has nothing stacked above it to check.
        if (!stacked.contains(window)) {
            return null;
        }
        Rect frame = frame(all, window);
        // The loop walks from the top down and stops at the tapped window; it ends there because
        // stacked holds that window.
        for (int i = stacked.size() - 1; stacked.get(i) != window; i--) {
            View w = stacked.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
                continue;
            }
            boolean modal = (lp.flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
            if (!modal) {
                // Only a non-modal window is measured here: frame() uses its measured size unless
                // it matches its parent.
                w.measure(spec(lp.width, SCREEN_WIDTH), spec(lp.height, SCREEN_HEIGHT));
            }
            // The point is relative to the tapped window, so it is moved to screen coordinates by
            // that window's frame before the test.
            if (modal || frame(all, w).contains((int) (frame.left + x), (int) (frame.top + y))) {
                Object owner = owner(w);
                return "the " + (owner instanceof android.app.Dialog ? "dialog " : owner instanceof android.widget.PopupWindow ? "popup "
                        : owner instanceof Activity ? "screen " : "window ") + (owner instanceof View ? describe(w) : owner.getClass().getName());
            }
        }
        return null;
    }

    /**
     * The shown windows (their root views), lowest first, as the window manager stacks them: by screen
     * (activity) in the order shown, a screen's own window below its other windows (dialogs, in the order
     * added), a sub-window (a popup) just above the window it belongs to. A finished screen's windows are gone.
     */
    private static java.util.List<View> stacked() {
        java.util.List<View> all = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        java.util.List<View> shown = new java.util.ArrayList<>();
        for (View w : all) {
            if (w.getVisibility() == View.VISIBLE && !isGone(w)) {
                shown.add(w);
            }
        }
        // Arrays.compare orders the arrays element by element: {0,2,0,0} < {0,2,3,0} < {0,2,3,5} <
        // {1,0,0,0}.
        shown.sort((a, b) -> java.util.Arrays.compare(place(all, a), place(all, b)));
        return shown;
    }

    /**
     * Where a window lies: {system?, its screen's window's place, its own place among that screen's windows
     * (the screen's own window lowest), its place as a sub-window (0 for a top-level one)}.
     */
    private static int[] place(java.util.List<View> windows, View w) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
        View parent = parentOf(windows, lp);
        if (parent != null) {
            int[] p = place(windows, parent);
            // A sub-window takes its parent's first three places and its own index + 1 last, so it
            // sorts just above its parent and below the next window of that screen.
            return new int[] {p[0], p[1], p[2], windows.indexOf(w) + 1};
        }
        // A top-level screen window sorts by its own index, with 0 as its own place.
        int screen = windows.indexOf(w);
        int own = 0;
        if (!(windowContext(w) instanceof Activity)) {
            // Any other top-level window (a dialog) takes its index + 1 as its own place, above
            // its screen's window; it sorts with the screen whose window shares its token, and
            // keeps its own index when none does.
            own = screen + 1;
            for (View base : windows) {
                if (windowContext(base) instanceof Activity && ((WindowManager.LayoutParams) base.getLayoutParams()).token == lp.token) {
                    screen = windows.indexOf(base);
                }
            }
        }
        // A window of system type sorts above every app window.
        return new int[] {lp.type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW ? 1 : 0, screen, own, 0};
    }

    /** The context of a decor's window (the activity for the activity's own window), or null. */
    private static Context windowContext(View w) {
        // mWindow is the DecorView's private field; a root that is not a DecorView (a popup's)
        // gives null.
        return w instanceof com.android.internal.policy.DecorView
                ? ((Window) ReflectionHelpers.getField(w, "mWindow")).getContext() : null;
    }

    /** The window a sub-window belongs to (its params' token is that window's), or null. */
    private static View parentOf(java.util.List<View> windows, WindowManager.LayoutParams lp) {
        // Only sub-window types have a parent window.
        if (lp.type < WindowManager.LayoutParams.FIRST_SUB_WINDOW || lp.type > WindowManager.LayoutParams.LAST_SUB_WINDOW) {
            return null;
        }
        for (View w : windows) {
            // A null token has no parent.
            if (lp.token != null && w.getWindowToken() == lp.token) {
                return w;
            }
        }
        return null;
    }

    /** A window's frame on the screen as its params place it (a sub-window's within the window it belongs to). */
    private static Rect frame(java.util.List<View> windows, View w) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
        View parent = parentOf(windows, lp);
        // A top-level window, or one with FLAG_LAYOUT_IN_SCREEN, is placed within the whole
        // 720x1280 screen.
        Rect container = parent == null || (lp.flags & WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) != 0
                ? new Rect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT) : frame(windows, parent);
        // For any size but MATCH_PARENT the measured size is used, so the window must have been
        // measured first.
        int width = lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? container.width() : w.getMeasuredWidth();
        int height = lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? container.height() : w.getMeasuredHeight();
        Rect frame = new Rect();
        // For example, a 200x100 window with CENTER gravity in 720x1280 and no offset gets (260,
        // 590, 460, 690).
        Gravity.apply(lp.gravity, width, height, container, lp.x, lp.y, frame, View.LAYOUT_DIRECTION_LTR);
        return frame;
    }

    /** Whether the window belongs to an activity that finished (the window manager has taken its windows away). */
    private static boolean isGone(View w) {
        // Wrappers such as a theme wrapper are unwrapped until an Activity is reached; a window
        // with no activity behind it is never gone.
        Context c = windowContext(w) != null ? windowContext(w) : w.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed());
    }

    /** What a window shows for: its dialog, its popup (PopupWindow), its screen (activity), or else its root view. */
    private static Object owner(View w) {
        // Only dialogs that Robolectric saw shown are matched.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.getWindow().peekDecorView() == w) {
                return d;
            }
        }
        if (windowContext(w) instanceof Activity) {
            return windowContext(w);
        }
        if (w.getClass().getName().equals("android.widget.PopupWindow$PopupDecorView")) {
            // this$0 is the PopupWindow that encloses its inner PopupDecorView.
            return ReflectionHelpers.getField(w, "this$0");
        }
        return w;
    }

    /** The window in front that takes keys (the focused one), or null. */
    private static View front() {
        java.util.List<View> stacked = stacked();
        for (int i = stacked.size() - 1; i >= 0; i--) {
            // The topmost window without FLAG_NOT_FOCUSABLE wins, so non-focusable popups are
            // passed over.
            if ((((WindowManager.LayoutParams) stacked.get(i).getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                return stacked.get(i);
            }
        }
        return null;
    }

    /** What the window in front shows for: its dialog, popup or screen (an activity), or null. */
    public static Object inFront() {
        return front() == null ? null : owner(front());
    }

    /** Presses the phone's back key as a user does: the key goes to the window in front (see {@link #inFront}). */
    public static void pressBack() throws InterruptedException {
        // This expects a focusable window in front.
        View front = front();
        front.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        front.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        idle(1);
    }

    /**
     * For example, MATCH_PARENT gives exactly 720, WRAP_CONTENT at most 720, and 900 exactly 720
     * (it is capped at the screen).
     */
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
        // The loop follows each group's first touch target down from the window, so only the first
        // pointer's path is followed.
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
        // The view itself counts as within; reaching a parent that is not a View (the view root)
        // means ancestor was not above v.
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
                // getResourceEntryName throws for an id with no resource name, and the id is then
                // left out.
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
        // Each call takes the intent it returns off Robolectric's list, newest first.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Runs the looper and starts each activity the app asks for, as the host would, until none is asked for
     * a while; returns the one in front.
     */
    public static Activity settle(Activity top) throws Exception {
        // quiet counts the rounds in a row that start nothing; 10 of them, or 100 rounds in all,
        // end the loop.
        int quiet = 0;
        java.util.Deque<Intent> asked = new java.util.ArrayDeque<>();
        for (int i = 0; i < 100 && quiet < 10; i++) {
            if (asked.isEmpty()) {
                idle(1);
                // Robolectric hands the latest start first; the system starts them in the order asked for
                for (Intent later = nextStarted(); later != null; later = nextStarted()) {
                    // push puts each earlier intent in front: if the app asks for A and then B, B
                    // comes out first and is pushed first, so poll gives A, then B.
                    asked.push(later);
                }
            }
            Intent next = asked.poll();
            // An intent with no component (an implicit one) starts nothing and counts as quiet.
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
        // CLEAR_TOP: the open screen of this class and every screen started after it finish first
        boolean clear = false;
        for (ActivityController<?> open : started) {
            // Once set, clear stays true, so every screen in started after the first open one of
            // this class finishes too; this relies on track keeping started in start order.
            clear |= (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && open.get().getClass() == cls && !open.get().isFinishing();
            if (clear) {
                open.get().finish();
            }
        }
        // The finished screens are closed at the next idle.
        return track(Robolectric.buildActivity(cls, next).setup());
    }
}

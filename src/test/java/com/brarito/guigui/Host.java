package com.brarito.guigui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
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
        testThread = Thread.currentThread();
        testStart = System.currentTimeMillis();
        stoppedAt = null;
        StubServer server = new StubServer(0).start();
        RuntimeEnvironment.getApplication().getSharedPreferences("lamma_sp", Context.MODE_PRIVATE).edit()
                .putString(NAVIGATION_SETTING, server.navigationUrl()).commit();
        // the app's SharedPrefs singleton outlives a test's Application: write the setting through it too
        SharedPrefs.getInstance().putString(NAVIGATION_SETTING, server.navigationUrl());
        return server;
    }

    /** Creates, starts and resumes an activity the way the system would, then lets its work run. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(5);
        return activity;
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
        }
        ShadowLooper.idleMainLooper();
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
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            top = Robolectric.buildActivity(cls, next).setup().get();
        }
        return top;
    }
}

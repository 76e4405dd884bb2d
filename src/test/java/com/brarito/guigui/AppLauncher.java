package com.brarito.guigui;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** `mvn -q test-compile exec:java`: starts the app the way its host would (see {@link AppStart}). */
public final class AppLauncher {
    private AppLauncher() {}

    public static void main(String[] args) {
        // A value given with -D is kept; otherwise Robolectric is told not to use pre-instrumented
        // Android jars.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // Runs AppStart's test directly, not through surefire's includes.
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.out.printf("%d passed, %d failed%n",
                result.getRunCount() - result.getFailureCount(), result.getFailureCount());
        // Robolectric leaves non-daemon threads behind: exit explicitly.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

package app.util2;

import android.util.Log;

/**
 * The app's static logger. Every call takes a tag followed by the message parts (a call with a
 * single part logs it under the default tag); output goes to logcat while logging is enabled.
 */
public class Logger {
    private static final String DEFAULT_TAG = "Logger";
    private static final Logger INSTANCE = new Logger();
    /**
     * Volatile, so a switch made on one thread is seen by logging on every other thread.
     */
    private static volatile boolean enabled = true;

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    /**
     * An instance method, but it flips the static flag, so every static logging call is affected.
     */
    public void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Does nothing; logging works without it.
     */
    public static void init() {
    }

    private static void out(int priority, Object[] parts) {
        // Null or empty parts log nothing, not even an empty line.
        if (!enabled || parts == null || parts.length == 0) {
            return;
        }
        String tag = DEFAULT_TAG;
        int start = 0;
        // With one part, that part is the message under "Logger". With more, the first part is the
        // tag. For example, error("x") logs "x" under "Logger".
        if (parts.length > 1) {
            tag = String.valueOf(parts[0]);
            start = 1;
        }
        StringBuilder message = new StringBuilder();
        for (int i = start; i < parts.length; i++) {
            // Parts are joined by single spaces: ("T", "a", 1) logs "a 1" under tag "T".
            if (i > start) {
                message.append(' ');
            }
            // Null parts print "null". A Throwable prints its toString only, with no stack trace.
            message.append(parts[i]);
        }
        Log.println(priority, tag, message.toString());
    }

    public static void log(Object... parts) {
        out(Log.DEBUG, parts);
    }

    public static void logTagged(Object... parts) {
        out(Log.DEBUG, parts);
    }

    public static void logWithTag(Object... parts) {
        out(Log.DEBUG, parts);
    }

    public static void logMessage(Object... parts) {
        out(Log.DEBUG, parts);
    }

    public static void logValue(Object... parts) {
        out(Log.DEBUG, parts);
    }

    public static void logObject(Object... parts) {
        out(Log.DEBUG, parts);
    }

    public static void print(Object... parts) {
        out(Log.DEBUG, parts);
    }

    public static void printLog(Object... parts) {
        out(Log.DEBUG, parts);
    }

    public static void write(Object... parts) {
        out(Log.DEBUG, parts);
    }

    public static void writeLog(Object... parts) {
        out(Log.DEBUG, parts);
    }

    public static void record(Object... parts) {
        // record logs at INFO, unlike the DEBUG names above it.
        out(Log.INFO, parts);
    }

    public static void trace(Object... parts) {
        out(Log.VERBOSE, parts);
    }

    public static void d(Object... parts) {
        out(Log.DEBUG, parts);
    }

    public static void debug(Object... parts) {
        out(Log.DEBUG, parts);
    }

    public static void i(Object... parts) {
        out(Log.INFO, parts);
    }

    public static void info(Object... parts) {
        out(Log.INFO, parts);
    }

    public static void warn(Object... parts) {
        out(Log.WARN, parts);
    }

    public static void e(Object... parts) {
        out(Log.ERROR, parts);
    }

    public static void error(Object... parts) {
        out(Log.ERROR, parts);
    }

    public static void logError(Object... parts) {
        out(Log.ERROR, parts);
    }
}

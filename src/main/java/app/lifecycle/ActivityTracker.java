package app.lifecycle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.activity.ActivityStack;
import app.util2.MatchPromptManager;

/**
 * Hands a caller the activity in front, as soon as there is one.
 */
public class ActivityTracker {

    private static final int RETRIES = 10;
    private static final long RETRY_DELAY_MS = 500;

    /**
     * Created lazily inside the synchronized getInstance.
     */
    private static ActivityTracker instance;

    /**
     * Bound to the main looper, so every retry, and a callback made from a retry, runs on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    /**
     * Calls back on the main thread with the top activity; while there is none it looks again
     * every half second, for up to five seconds.
     */
    public void requestContext(MatchPromptManager.ContextCallback callback) {
        request(callback, RETRIES);
    }

    private void request(final MatchPromptManager.ContextCallback callback, final int retries) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        // A finishing activity counts as none. The first attempt runs on the caller's thread.
        if (top != null && !top.isFinishing()) {
            callback.onReady(top);
        } else if (retries > 0) {
            handler.postDelayed(() -> request(callback, retries - 1), RETRY_DELAY_MS);
        }
    }
}

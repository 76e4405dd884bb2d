package app.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.guigui.base.application.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities in start order (registered by App as the activity-lifecycle
 * callback), so code without a context of its own can reach the activity on top, and the app can
 * close every screen at once.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    /**
     * volatile makes the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile ActivityStack instance;

    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;
    private int resumedCount;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * Drops entries of activities that have already finished.
     */
    public synchronized void init() {
        // Walks from the end so a removal doesn't shift entries not yet checked.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing()) {
                activities.remove(i);
            }
        }
    }

    /**
     * The most recently opened activity that is still open, or null.
     */
    public synchronized Activity getTopActivity() {
        // From the end, so the newest entry wins; a finishing activity stays listed until its
        // onActivityDestroyed and is skipped here.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * The activity on top, typed as the caller needs (a cast that fails throws at the caller).
     */
    @SuppressWarnings("unchecked")
    public <A extends Activity> A getCurrentActivity() {
        return (A) getTopActivity();
    }

    /**
     * The activity on top, or the application context when no activity is open.
     */
    public Context getContext() {
        Activity activity = getTopActivity();
        return activity != null ? activity : App.appContext;
    }

    public synchronized void finishAll() {
        // Works on a copy and empties the list first, so the later onActivityDestroyed calls find
        // nothing to remove and the loop never sees the list change.
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Closes every screen and ends the process.
     */
    public void exitAll() {
        finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * True while one of the app's activities is resumed.
     */
    public boolean isForeground() {
        // Between one activity's pause and the next one's resume this reads false; isAppForeground
        // doesn't, since the next activity starts before the previous one stops.
        return resumedCount > 0;
    }

    /**
     * True while one of the app's activities is started (visible).
     */
    public boolean isAppForeground() {
        return startedCount > 0;
    }

    @Override
    public synchronized void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Removing first keeps one entry per activity and puts it at the top.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumedCount++;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // The floor at 0 keeps a pause with no counted resume from making the count negative.
        if (resumedCount > 0) {
            resumedCount--;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
    }
}

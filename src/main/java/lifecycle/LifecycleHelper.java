package lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Opens screens for the activity (or fragment) it belongs to and hands out the extras the screen
 * was started with. BaseActivity keeps one per screen and exposes it under the names its
 * subclasses use (lifecycleHelper, navigator, launcher).
 */
public class LifecycleHelper {
    private final Activity activity;
    private final Fragment fragment;

    public LifecycleHelper(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public LifecycleHelper(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * A fragment's activity is looked up at call time. It is null while the fragment is detached.
     */
    private Activity host() {
        return activity != null ? activity : fragment.getActivity();
    }

    private Intent intent(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(host(), target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * The extras of the intent that started the screen (a fragment's arguments), or null. Router and
     * PermissionLauncher hand the caller's bundle whole under "route_data"; that bundle is the extras.
     */
    public Bundle getExtras() {
        // A fragment always answers with its arguments; no activity intent is consulted.
        if (fragment != null) {
            return fragment.getArguments();
        }
        // route_data is checked before the plain extras. That way a screen opened through Router
        // or PermissionLauncher sees the caller's bundle rather than the wrapper.
        if (activity.getIntent() != null && activity.getIntent().getBundleExtra("route_data") != null) {
            return activity.getIntent().getBundleExtra("route_data");
        }
        // With no intent at all, the result is null. Callers must handle null here, as for a
        // fragment without arguments.
        return activity.getIntent() != null ? activity.getIntent().getExtras() : null;
    }

    /**
     * getBundle and getArguments are plain aliases of getExtras.
     */
    public Bundle getBundle() {
        return getExtras();
    }

    public Bundle getArguments() {
        return getExtras();
    }

    public void startActivity(Class<?> target) {
        startActivity(target, null);
    }

    public void startActivity(Class<?> target, Bundle bundle) {
        // Starting through the fragment keeps it attached to the call. Without a fragment, the
        // activity given at construction is used.
        if (fragment != null) {
            fragment.startActivity(intent(target, bundle));
        } else {
            activity.startActivity(intent(target, bundle));
        }
    }

    /**
     * start, open, navigate and the other names below all end in startActivity or
     * startActivityForResult. They keep the names the subclasses call.
     */
    public void start(Class<?> target) {
        startActivity(target, null);
    }

    public void open(Class<?> target) {
        startActivity(target, null);
    }

    public void open(Class<?> target, Bundle bundle) {
        startActivity(target, bundle);
    }

    public void openActivity(Class<?> target) {
        startActivity(target, null);
    }

    public void openActivity(Class<?> target, Bundle bundle) {
        startActivity(target, bundle);
    }

    public void navigate(Class<?> target) {
        startActivity(target, null);
    }

    public void navigateTo(Class<?> target) {
        startActivity(target, null);
    }

    public void startWithBundle(Class<?> target, Bundle bundle) {
        startActivity(target, bundle);
    }

    public void startActivityWithBundle(Class<?> target, Bundle bundle) {
        startActivity(target, bundle);
    }

    public void startActivityWithExtras(Class<?> target, Bundle bundle) {
        startActivity(target, bundle);
    }

    public void startActivityForResult(Class<?> target, int requestCode) {
        startActivityForResult(target, null, requestCode);
    }

    public void startActivityForResult(Class<?> target, Bundle bundle, int requestCode) {
        // The result goes to the onActivityResult of whichever host started it: the fragment or
        // the activity.
        if (fragment != null) {
            fragment.startActivityForResult(intent(target, bundle), requestCode);
        } else {
            activity.startActivityForResult(intent(target, bundle), requestCode);
        }
    }

    public void openForResult(Class<?> target, int requestCode) {
        startActivityForResult(target, null, requestCode);
    }

    public void openForResultWithData(Class<?> target, Bundle bundle, int requestCode) {
        startActivityForResult(target, bundle, requestCode);
    }

    /**
     * Starts the screen for a result delivered to the given fragment.
     */
    public void startForResult(Fragment from, Class<?> target, int requestCode) {
        // Unlike the other methods, this one ignores the helper's own host and adds no bundle.
        // Only `from` receives the result.
        from.startActivityForResult(new Intent(from.getActivity(), target), requestCode);
    }
}

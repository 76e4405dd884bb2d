/*
 * Gives typed access to a layout whose root is a FrameLayout. The inflate overloads build the view
 * tree from the layout resource and pass it to bind. bind does not look up any child ids; it only
 * rejects a null view and casts the view it receives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import java.util.Objects;

public final class ActivityBaseEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame;

    private ActivityBaseEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater apply the parent's layout params to the new root, while
        // false keeps the root detached; attaching is done by hand below, so attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_base_emptyl_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseEmptyBinding bind(@NonNull View rootView) {
        // A null view fails here with the message "rootView"; a non-null view that is not a
        // FrameLayout fails with ClassCastException at the casts below.
        Objects.requireNonNull(rootView, "rootView");
        // The root view itself is the only bound view.
        return new ActivityBaseEmptyBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}

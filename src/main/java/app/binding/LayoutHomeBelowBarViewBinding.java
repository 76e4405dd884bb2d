/*
 * Binds layout_home_below_bar_view and exposes only its root. bind null-checks the root and casts
 * it to FrameLayout, and the inflate overloads inflate the layout and pass the result to bind.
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

/**
 * Holds only the root; no child is looked up, so bind cannot fail with a missing-ID error.
 */
public final class LayoutHomeBelowBarViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    private LayoutHomeBelowBarViewBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutHomeBelowBarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeBelowBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses parent for LayoutParams. Attaching happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_home_below_bar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeBelowBarViewBinding bind(@NonNull View rootView) {
        // A null argument throws NullPointerException with the message rootView; a root of another
        // type throws ClassCastException at the cast.
        Objects.requireNonNull(rootView, "rootView");
        return new LayoutHomeBelowBarViewBinding((FrameLayout) rootView);
    }
}

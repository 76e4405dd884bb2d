/*
 * Binds view_toast, whose root is a single TextView with no child lookups. bind only validates and
 * casts the root, so the holder exposes nothing beyond getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ToastViewBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private ToastViewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout params only, and the attachment below needs it to be
        // non-null.
        View root = inflater.inflate(R.layout.view_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastViewBinding bind(@NonNull View rootView) {
        // The explicit check runs despite @NonNull, since that annotation is not enforced at
        // runtime. A null root gives an exception whose message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        return new ToastViewBinding((TextView) rootView);
    }
}

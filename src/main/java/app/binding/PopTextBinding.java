/*
 * Wraps the pop_text layout, whose root is itself a single TextView, so the binding holds no
 * children and bind does no id lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class PopTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private PopTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand afterwards, so bind gets the TextView itself, never the
        // parent.
        View root = inflater.inflate(R.layout.pop_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes the view as is: the explicit null check throws a NullPointerException named rootView,
     * and a root that is not a TextView fails at the cast.
     */
    @NonNull
    public static PopTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PopTextBinding((TextView) rootView);
    }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import x2.c_2;

import com.brarito.guigui.R;

import e.j0_2;
import e.k0_2;

/**
 * Binding whose layout root is itself the TextView, so there are no child lookups and no
 * missing-id path.
 */
public final class ToastViewBinding implements c_2 {

    @j0_2
    private final TextView rootView;

    private ToastViewBinding(@j0_2 TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @j0_2
    public TextView a() {
        return rootView;
    }

    @j0_2
    public static ToastViewBinding inflate(@j0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j0_2
    public static ToastViewBinding inflate(@j0_2 LayoutInflater inflater, @k0_2 ViewGroup parent, boolean attachToParent) {
        // Parent only lends layout params; attaching is separate and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0_2
    public static ToastViewBinding bind(@j0_2 View rootView) {
        // A null root is the only failure checked here; a non-TextView root fails the cast below
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ToastViewBinding((TextView) rootView);
    }
}

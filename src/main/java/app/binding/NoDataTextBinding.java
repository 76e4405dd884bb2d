/*
 * Wraps a layout whose root is itself a TextView, so the holder's root and its text field are one
 * object. Both inflate overloads forward to inflateWithParent, which inflates, optionally adds the
 * view to a parent, and calls bind. bind does no id lookups, only a null check and a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class NoDataTextBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final TextView rootView;

    @androidx.annotation.NonNull
    public final TextView text;

    private NoDataTextBinding(@androidx.annotation.NonNull TextView rootView, @androidx.annotation.NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @androidx.annotation.NonNull
    public TextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static NoDataTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static NoDataTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Gives the same result as inflateWithParent called with the same arguments.
        return inflateWithParent(inflater, parent, attachToParent);
    }

    @androidx.annotation.NonNull
    public static NoDataTextBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_detail_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static NoDataTextBinding bind(@androidx.annotation.NonNull View rootView) {
        // With no child lookups there is no resource name to report, so a null root fails with the
        // parameter name instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any View other than a TextView.
        TextView text = (TextView) rootView;

        return new NoDataTextBinding((TextView) rootView, text);
    }
}

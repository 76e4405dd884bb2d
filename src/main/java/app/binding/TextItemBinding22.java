/*
 * Holds the same shape as the other single-text bindings, a LinearLayout root with one required
 * tv_text view, but it inflates its own layout resource. inflate passes the new tree to bind. bind
 * finds tv_text, throws a NullPointerException with its resource name if it is absent, and
 * otherwise wraps both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class TextItemBinding22 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private TextItemBinding22(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextItemBinding22 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextItemBinding22 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent without being attached, and addView attaches it
        // only when asked, so parent must then be non-null.
        View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_orouyp15_activity_ikbodc2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextItemBinding22 bind(@NonNull View rootView) {
        TextView textView;
        int id = R.id.tv_text;
        // This binding has a single lookup, so no label is needed; a null result throws right
        // away.
        textView = (TextView) rootView.findViewById(id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
        return new TextItemBinding22((LinearLayout) rootView, textView);
    }
}

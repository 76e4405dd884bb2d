/*
 * Binds a layout whose LinearLayout root contains a TextView with id tv_text, following the same
 * inflate-then-bind path as the other plain text row bindings but with its own layout resource.
 * Callers either inflate here or pass an already inflated root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PlainTextRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    private PlainTextRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlainTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlainTextRowBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that the returned object is this layout's root;
        // attaching afterwards calls addView on parent, so attachToParent true with a null parent
        // throws.
        View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_hdjiak10_activity_qhbdcc2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlainTextRowBinding bind(@NonNull View rootView) {
        // The lookup covers the whole subtree under the root; a missing tv_text ends binding with
        // a NullPointerException naming the id's resource.
        TextView tvText = rootView.findViewById(R.id.tv_text);
        if (tvText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // Casting assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException.
        return new PlainTextRowBinding((LinearLayout) rootView, tvText);
    }
}

/*
 * Wraps a LinearLayout row whose single required child is the TextView with ID tv_text. inflate
 * passes no parent to inflateAndAttach, which inflates this class's layout, optionally adds it to
 * a parent and calls bind. bind throws if tv_text is absent.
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
import com.brarito.guigui.R;

/**
 * 简单文字行（变体布局）
 */
public final class SimpleTextAltBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView textView;

    private SimpleTextAltBinding(@NonNull LinearLayout root, @NonNull TextView tv) {
        rootView = root;
        textView = tv;
    }

    /**
     * Looks up only tv_text, so no running id variable is needed for the error path.
     */
    @NonNull public static SimpleTextAltBinding bind(@NonNull View rootView) {
        TextView tv = (TextView) rootView.findViewById(R.id.tv_text);
        if (tv == null) {
            // Uses the same constant as the lookup, so the message always names tv_text.
            String missingId = rootView.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new SimpleTextAltBinding((LinearLayout) rootView, tv);
    }

    @NonNull public static SimpleTextAltBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the returned root has no parent layout
        // params.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SimpleTextAltBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_owwfhe4_activity_vrowac2, parent, false);
        // parent must be non-null when attachToParent is true, else addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull @Override
    public LinearLayout getRoot() { return rootView; }
}

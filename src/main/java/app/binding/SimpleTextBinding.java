/*
 * Wraps a LinearLayout row whose only required child is the TextView with ID tv_text. inflate
 * calls inflateAndAttach with no parent. That method inflates this class's layout, adds it to a
 * parent when asked and hands the root to bind, which throws if tv_text is missing.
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
 * 简单文字行
 */
public final class SimpleTextBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView textView;

    private SimpleTextBinding(@NonNull LinearLayout root, @NonNull TextView tv) {
        rootView = root;
        textView = tv;
    }

    /**
     * Resolves just one ID, so the error message can reuse the constant directly.
     */
    @NonNull public static SimpleTextBinding bind(@NonNull View rootView) {
        TextView tv = (TextView) rootView.findViewById(R.id.tv_text);
        if (tv == null) {
            // getResourceName converts the int ID into its full package:type/name form for the
            // exception.
            String missingId = rootView.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the inflated or supplied root is not a LinearLayout.
        return new SimpleTextBinding((LinearLayout) rootView, tv);
    }

    @NonNull public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // params.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the row itself for bind.
        View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_fipyhs18_activity_vqekeb1, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull @Override
    public LinearLayout getRoot() { return rootView; }
}

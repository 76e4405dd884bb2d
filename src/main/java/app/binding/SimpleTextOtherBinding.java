/*
 * Wraps a LinearLayout row that must contain a TextView with ID tv_text. inflate delegates to
 * inflateAndAttach with a null parent. inflateAndAttach inflates this class's layout, attaches it
 * only on request and passes the root to bind. bind fails with NullPointerException when tv_text
 * cannot be found.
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
 * 简单文字行（第三变体）
 */
public final class SimpleTextOtherBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView textView;

    private SimpleTextOtherBinding(@NonNull LinearLayout root, @NonNull TextView tv) {
        rootView = root;
        textView = tv;
    }

    /**
     * Single-lookup binding; tv_text is the only child it checks.
     */
    @NonNull public static SimpleTextOtherBinding bind(@NonNull View rootView) {
        TextView tv = (TextView) rootView.findViewById(R.id.tv_text);
        if (tv == null) {
            // The missing-view message is built from the same tv_text constant used for the
            // lookup.
            String missingId = rootView.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new SimpleTextOtherBinding((LinearLayout) rootView, tv);
    }

    @NonNull public static SimpleTextOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // Called without a parent, so the root is not attached and carries no parent-based layout
        // params.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SimpleTextOtherBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this row rather than the parent.
        View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_umwpyf5_activity_kyngxa0, parent, false);
        // parent must be non-null here when attachToParent is true, otherwise addView throws.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull @Override
    public LinearLayout getRoot() { return rootView; }
}
